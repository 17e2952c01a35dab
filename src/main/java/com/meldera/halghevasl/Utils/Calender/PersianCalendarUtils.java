/*
 * Converts between Persian calendar dates and Julian day numbers using only arithmetic, reducing
 * years into 2820-year cycles. julianToPersian calls persianToJulian to locate each year and month
 * start, then packs its answer into one long.
 */
package com.meldera.halghevasl.Utils.Calender;

public class PersianCalendarUtils {
    // The result has the sign of b.
    public static long floorMod(double a, double b) {
        // Example: a = -1 and b = 2820 gives -1 - 2820 * -1 = 2819.
        return (long) (a - b * Math.floor(a / b));
    }

    /**
     * Months are zero-based: the first six have 31 days and the rest 30, so month 6 adds 186 and
     * month 7 adds 216 before the day is added.
     */
    public static long persianToJulian(long year, int month, int day) {
        return ((floorMod(year - 474, 2820) + 474 - 1) * 365)
                + ((long) Math.floor((682 * (floorMod(year - 474, 2820) + 474) - 110) / 2816.0) + 1948320
                + ((long) Math.floor((double) (year - 474) / 2820)) * 1029983)
                + (month < 7 ? (month) * 31 : ((month) * 30) + 6) + day;

    }

    public static long julianToPersian(long julian) {
        long year;
        int day, month;
        long depoch;
        long cycle, cyear, ycycle;
        long yday;

        depoch = julian - persianToJulian(475, 0, 1);
        // The day offset from the start of year 475 is split into whole cycles of 1029983 days,
        // which the code counts as 2820 years each, plus a remainder.
        cycle = (long) Math.floor((double) depoch / 1029983);
        cyear = floorMod(depoch, 1029983);
        // The last day offset of a cycle is taken directly as year 2820 of that cycle instead of
        // going through the formula.
        if (cyear == 1029982) {
            ycycle = 2820;
        } else {
            ycycle = (long) Math.floor((cyear * 2816.0 + 1031337) / 1028522);
        }

        year = ycycle + (2820 * cycle) + 474;
        // The plus one makes the first day of the year give yday 1.
        yday = (julian + 1) - persianToJulian(year, 0, 1);

        double days = yday > 186 ? yday - 6 : yday;
        double monthLength = yday > 186 ? 30 : 31;
        // Example: yday 187 is the first day after the six 31-day months; 181 / 30 rounds up to 7,
        // giving month 6.
        month = (int) (Math.ceil(days / monthLength) - 1);
        day = (int) (julian - (persianToJulian(year, month, 1) - 1));
        // packed as year << 16 | month << 8 | day
        return ((year << 16) | (month << 8) | day);
    }

    public static boolean isPersianLeapYear(int year) {
        long r = (floorMod(year - 474, 2820) + 474) + 38;
        // A year counts as leap when the shifted cycle year times 682, taken modulo 2816, is below
        // 682.
        return floorMod((r * 682), 2816) < 682;
    }
}
