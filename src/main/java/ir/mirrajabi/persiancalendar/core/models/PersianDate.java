/*
 * Shamsi date whose fields are always derived from a Julian day number, so any year, month and day
 * passed in are normalised through DateConverter.
 */
package ir.mirrajabi.persiancalendar.core.models;

import ir.mirrajabi.persiancalendar.helpers.DateConverter;

/**
 * A Shamsi date; month is 1-12. dayOfWeek counts the days left in the week, this one included:
 * Saturday 7, Sunday 6 ... Friday 1, so stepping back 7 - dayOfWeek days reaches the week's
 * Saturday (WeeklyFragment relies on it).
 */
public class PersianDate {
    private int year;
    private int month;
    private int dayOfMonth;
    private int dayOfWeek;

    /**
     * Out-of-range input is normalised: day 0 becomes the last day of the month before, and day 32
     * of a 31-day month becomes the first of the next.
     */
    public PersianDate(int year, int month, int dayOfMonth) {
        set(DateConverter.persianToJdn(year, month, dayOfMonth));
    }

    private void set(long jdn) {
        int[] ymd = DateConverter.jdnToPersian(jdn);
        year = ymd[0];
        month = ymd[1];
        dayOfMonth = ymd[2];
        // Saturday has column 0, so it gets 7; Friday, column 6, gets 1.
        dayOfWeek = 7 - DateConverter.weekColumn(jdn);
    }

    /**
     * Moves the date by amount days: forward when up is true, back when it is false.
     */
    public void rollDay(int amount, boolean up) {
        set(DateConverter.persianToJdn(year, month, dayOfMonth) + (up ? amount : -amount));
    }

    public int getYear() {
        return year;
    }

    /**
     * The setters store one field as given; only the constructor and rollDay recompute the other
     * fields.
     */
    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfweek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
