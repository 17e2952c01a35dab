/*
 * Converts between Shamsi and Gregorian dates by way of the Julian day number. Each Shamsi date
 * maps to a day count from PERSIAN_EPOCH, and Gregorian dates use the standard integer Julian-day
 * formulas.
 */
package ir.mirrajabi.persiancalendar.helpers;

import ir.mirrajabi.persiancalendar.core.models.CivilDate;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * Shamsi and Gregorian dates through the Julian day number. Shamsi leap years follow the 33-year
 * rule (year y is leap when (25y + 11) mod 33 < 8), which matches the official calendar from
 * 1178 to 1633.
 */
public class DateConverter {
    // Set so that 1 Farvardin 1405 is 21 March 2026.
    private static final long PERSIAN_EPOCH = 1948319;

    public static CivilDate persianToCivil(PersianDate date) {
        long jdn = persianToJdn(date.getYear(), date.getMonth(), date.getDayOfMonth());
        // Fliegel and Van Flandern
        long a = jdn + 32044, b = (4 * a + 3) / 146097, c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461, e = c - 1461 * d / 4, m = (5 * e + 2) / 153;
        return new CivilDate((int) (100 * b + d - 4800 + m / 10), (int) (m + 3 - 12 * (m / 10)),
                (int) (e - (153 * m + 2) / 5 + 1));
    }

    public static PersianDate civilToPersian(CivilDate date) {
        // a is 1 only for January and February, so the counted year starts in March and any leap
        // day falls at its end.
        int a = (14 - date.getMonth()) / 12, y = date.getYear() + 4800 - a, m = date.getMonth() + 12 * a - 3;
        long jdn = date.getDayOfMonth() + (153 * m + 2) / 5 + 365L * y + y / 4 - y / 100 + y / 400 - 32045;
        int[] ymd = jdnToPersian(jdn);
        return new PersianDate(ymd[0], ymd[1], ymd[2]);
    }

    /**
     * The day may run past the month (day 0 is the last day of the month before).
     */
    public static long persianToJdn(int year, int month, int day) {
        // (8y + 21) / 33 counts the leap days before year y. Months 1-7 start after (m - 1) * 31
        // days and later months after (m - 1) * 30 + 6, so month 8 starts after 216 = 6 * 31 + 30
        // days.
        return PERSIAN_EPOCH + 365L * (year - 1) + (8L * year + 21) / 33
                + (month <= 7 ? (month - 1) * 31 : (month - 1) * 30 + 6) + day;
    }

    public static int[] jdnToPersian(long jdn) {
        // A 33-year cycle has 12053 = 33 * 365 + 8 days, which gives an estimate; the two loops
        // then correct it by a year if needed.
        int year = (int) ((jdn - PERSIAN_EPOCH) * 33 / 12053) + 1;
        while (persianToJdn(year, 1, 1) > jdn) year--;
        while (persianToJdn(year + 1, 1, 1) <= jdn) year++;
        int dayOfYear = (int) (jdn - persianToJdn(year, 1, 1));
        // Zero-based day 186 gives (186 - 6) / 30 + 1 = 7, the first day of month 7.
        int month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 6) / 30 + 1;
        return new int[]{year, month, (int) (jdn - persianToJdn(year, month, 1)) + 1};
    }

    public static int monthLength(int year, int month) {
        if (month < 12)
            return month <= 6 ? 31 : 30;
        return (25L * year + 11) % 33 < 8 ? 30 : 29;
    }

    /**
     * The day's column in a Saturday-first week: Saturday 0 ... Friday 6.
     */
    public static int weekColumn(long jdn) {
        return (int) ((jdn + 2) % 7);
    }
}
