/*
 * Converts an instant's civil date to a lunar date through the Julian day number and answers its
 * day, month name and year.
 */
package com.meldera.halghevasl.Utils.Calender;

import android.content.Context;

import java.util.Calendar;

import io.github.persiancalendar.calendar.CivilDate;
import io.github.persiancalendar.calendar.IslamicDate;

/**
 * The lunar (Hijri) date of an instant, taken on its day in the default time zone.
 */
public class PersianCalendar {
    private static final String[] H_MONTHS = {"محرم", "صفر", "ربیع‌الاول", "ربیع‌الثانی", "جمادی‌الاول",
            "جمادی‌الثانی", "رجب", "شعبان", "رمضان", "شوال", "ذی‌القعده", "ذی‌الحجه"};

    private final IslamicDate islamicDate;

    public PersianCalendar(Context context, long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        // Calendar.MONTH is zero-based, so 1 is added; the time of day is dropped, so any instant
        // of one local day yields the same lunar date.
        islamicDate = new IslamicDate(new CivilDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)).toJdn());
    }

    /** Lunar month name; month is zero-based (0 = Muharram). */
    public static String getHMonthName(int month) {
        // A month outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        return H_MONTHS[month];
    }

    public int getislamicday() {
        return islamicDate.getDayOfMonth();
    }

    public String getislamicmonth() {
        // IslamicDate months start at 1, so month 1 maps to index 0.
        return getHMonthName(islamicDate.getMonth() - 1);
    }

    public int getislamicyear() {
        return islamicDate.getYear();
    }
}
