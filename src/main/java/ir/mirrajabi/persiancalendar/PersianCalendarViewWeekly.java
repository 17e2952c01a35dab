/*
 * Week variant of PersianCalendarView. It swaps in the weekly handler, the weekly pager fragment
 * and a week-high default size. makeView, the listener setters and onMeasure are inherited, so
 * they reach these overrides.
 */
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandlerWeekly;
import ir.mirrajabi.persiancalendar.core.fragments.CalendarWeeklyFragment;

/**
 * The week strip. makeView's selectedDay is the selected column (Saturday = 0); the pager fragment
 * is added under its class name, which WeeklyFragment looks up.
 */
public class PersianCalendarViewWeekly extends PersianCalendarView {
    public PersianCalendarViewWeekly(Context context) {
        super(context);
    }

    public PersianCalendarViewWeekly(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianCalendarViewWeekly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Fragment newFragment() {
        return new CalendarWeeklyFragment();
    }

    @Override
    public PersianCalendarHandlerWeekly getCalendar() {
        // The covariant return lets makeView's setup and the listener setters land on the weekly
        // handler, not the month one.
        return PersianCalendarHandlerWeekly.getInstance(getContext());
    }

    @Override
    protected int getDefaultHeight() {
        // Used only when the parent does not give an exact height.
        return getResources().getDimensionPixelSize(R.dimen.calendar_week_height);
    }
}
