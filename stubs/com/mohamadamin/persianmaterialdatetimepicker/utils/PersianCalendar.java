// Stand-in for com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar (Persian
// Material Date Time Picker): a Gregorian calendar that also reads its day as a Shamsi date.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.time.LocalDate;
import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    // Julian day number of 1 Farvardin 1405 (21 March 2026) minus the days of the years before it.
    private static final long EPOCH = 1947955;

    /** Julian day number of a Shamsi date (month 1-12), 33-year leap rule. */
    private static long toJdn(int year, int month, int day) {
        return EPOCH + 365L * year + Math.floorDiv(8L * year + 21, 33L)
                + (month <= 6 ? (month - 1) * 31 : (month - 1) * 30 + 6) + day - 1;
    }

    /** {year, month 0-11, day} of this calendar's day. */
    private int[] persian() {
        long jdn = LocalDate.of(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)).toEpochDay() + 2440588;
        int year = (int) ((jdn - EPOCH) / 365.2422);
        while (toJdn(year + 1, 1, 1) <= jdn) year++;
        while (toJdn(year, 1, 1) > jdn) year--;
        int dayOfYear = (int) (jdn - toJdn(year, 1, 1));
        int month = dayOfYear < 186 ? dayOfYear / 31 : (dayOfYear - 186) / 30 + 6;
        return new int[]{year, month, (int) (jdn - toJdn(year, month + 1, 1)) + 1};
    }

    public int getPersianYear() {
        return persian()[0];
    }

    /** Zero-based: Farvardin = 0. */
    public int getPersianMonth() {
        return persian()[1];
    }

    public int getPersianDay() {
        return persian()[2];
    }
}
