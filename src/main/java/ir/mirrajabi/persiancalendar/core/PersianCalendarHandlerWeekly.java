/*
 * Weekly-view handler kept as one shared instance, separate from the base handler's; it converts
 * the saman.zamani PersianDate type into this package's Shamsi and Gregorian models.
 */
package ir.mirrajabi.persiancalendar.core;

import android.content.Context;

import ir.mirrajabi.persiancalendar.core.models.CivilDate;
import ir.mirrajabi.persiancalendar.core.models.Day;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * The week view's own instance: its selected day is the column, Saturday = 0.
 */
public class PersianCalendarHandlerWeekly extends PersianCalendarHandler {
    private static PersianCalendarHandlerWeekly instance;

    public static PersianCalendarHandlerWeekly getInstance(Context context) {
        if (instance == null)
            instance = new PersianCalendarHandlerWeekly();
        // Runs on every call, not just the first, so the stored context is always the latest
        // caller's application context rather than an activity.
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    public Day getDay(saman.zamani.persiandate.PersianDate date) {
        return getDay(new PersianDate(date.getShYear(), date.getShMonth(), date.getShDay()),
                new CivilDate(date.getGrgYear(), date.getGrgMonth(), date.getGrgDay()), date.dayOfWeek());
    }
}
