// Stand-in for saman.zamani.persiandate.PersianDate (PersianDate library): a Shamsi (Solar Hijri)
// date and time of day in the default time zone, with the members this app calls.
package saman.zamani.persiandate;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

public class PersianDate {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Saturday first.
    private static final String[] DAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    // Chosen so that 1 Farvardin 1405 is Julian day 2461121 (21 March 2026) under the rule below.
    private static final long EPOCH = 1947955;

    // The Shamsi fields are kept as set, so setters may run in any order (day 31 before month 1);
    // the instant is worked out from them when needed.
    private int shYear, shMonth, shDay, hour, minute, second, millis;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long millis) {
        setMillis(millis);
    }

    public PersianDate(Long millis) {
        this(millis.longValue());
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    /** The current day at 00:00:00.000. */
    public static PersianDate today() {
        PersianDate date = new PersianDate();
        date.hour = date.minute = date.second = date.millis = 0;
        return date;
    }

    // --- 33-year leap rule: years with year % 33 in {1, 5, 9, 13, 17, 22, 26, 30} are leap. ---

    static long toJdn(int year, int month, int day) {
        return EPOCH + 365L * year + Math.floorDiv(8L * year + 21, 33L)
                + (month <= 6 ? (month - 1) * 31 : (month - 1) * 30 + 6) + day - 1;
    }

    private void setJdn(long jdn) {
        int year = (int) ((jdn - EPOCH) / 365.2422);
        while (toJdn(year + 1, 1, 1) <= jdn) year++;
        while (toJdn(year, 1, 1) > jdn) year--;
        int dayOfYear = (int) (jdn - toJdn(year, 1, 1));
        shYear = year;
        shMonth = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
        shDay = dayOfYear - (shMonth <= 6 ? (shMonth - 1) * 31 : (shMonth - 1) * 30 + 6) + 1;
    }

    private long jdn() {
        return toJdn(shYear, shMonth, shDay);
    }

    private LocalDate grg() {
        return LocalDate.ofEpochDay(jdn() - 2440588);
    }

    private void setMillis(long epochMillis) {
        ZonedDateTime z = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault());
        setJdn(z.toLocalDate().toEpochDay() + 2440588);
        hour = z.getHour();
        minute = z.getMinute();
        second = z.getSecond();
        millis = z.getNano() / 1000000;
    }

    /** Epoch milliseconds of these fields in the default time zone. */
    public Long getTime() {
        return grg().atStartOfDay().plusHours(hour).plusMinutes(minute).plusSeconds(second).plusNanos(millis * 1000000L)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public Date toDate() {
        return new Date(getTime());
    }

    // --- arithmetic on the instant: a day is 24 hours, so a daylight-saving change moves the hour ---

    public PersianDate addDay(long days) {
        setMillis(getTime() + days * 86400000L);
        return this;
    }

    public PersianDate addWeek(int weeks) {
        return addDay(7L * weeks);
    }

    /** Years and months move the Shamsi fields; days, hours, minutes and seconds move the instant. */
    public PersianDate addDate(long years, long months, long days, long hours, long minutes, long seconds) {
        long month = shMonth - 1 + months;
        shYear += (int) (years + Math.floorDiv(month, 12L));
        shMonth = (int) Math.floorMod(month, 12L) + 1;
        setMillis(getTime() + ((days * 24 + hours) * 60 + minutes) * 60000 + seconds * 1000);
        return this;
    }

    // --- fields ---

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public PersianDate setShYear(int year) {
        shYear = year;
        return this;
    }

    public PersianDate setShMonth(int month) {
        shMonth = month;
        return this;
    }

    public PersianDate setShDay(int day) {
        shDay = day;
        return this;
    }

    public int getGrgYear() {
        return grg().getYear();
    }

    public int getGrgMonth() {
        return grg().getMonthValue();
    }

    public int getGrgDay() {
        return grg().getDayOfMonth();
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public PersianDate setHour(int hour) {
        this.hour = hour;
        return this;
    }

    public PersianDate setMinute(int minute) {
        this.minute = minute;
        return this;
    }

    /** Sets the second and clears the milliseconds, so the time falls on that whole second. */
    public PersianDate setSecond(int second) {
        this.second = second;
        this.millis = 0;
        return this;
    }

    /** Saturday = 0 ... Friday = 6. */
    public int dayOfWeek() {
        return (int) Math.floorMod(jdn() + 2, 7L);
    }

    public String dayName() {
        return DAYS[dayOfWeek()];
    }

    public String monthName() {
        return MONTHS[shMonth - 1];
    }
}
