/*
 * Hosts a fragment-based calendar inside a FrameLayout. makeView first loads the day data into the
 * shared handler returned by getCalendar, then puts the fragment from newFragment into this view.
 * Subclasses change the handler, the fragment and the default height by overriding those three
 * methods. The listener setters only forward to the handler, so they take effect only after
 * makeView's setup, which clears them.
 */
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.fragments.CalendarFragment;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;

import java.util.List;

/**
 * The month calendar: makeView adds the month pager fragment into this view (which needs an id).
 */
public class PersianCalendarView extends FrameLayout {
    /**
     * Null until makeView; each makeView replaces it with a new fragment.
     */
    protected Fragment mFragment;

    public PersianCalendarView(Context context) {
        super(context);
    }

    public PersianCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersianCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * selectedDay: the day of month shown selected. holidays and lunarHolidays are "month-day",
     * notes "year-month-day" (no zero padding), as LocalRepository.Events.selectAll gives them.
     */
    public void makeView(Context context, FragmentManager fragmentManager, int selectedDay,
                         List<String> holidays, List<String> lunarHolidays, List<String> notes) {
        // Runs before the fragment exists, so its first draw sees the new lists. It also drops any
        // listener set earlier, so listeners must be set after this call.
        getCalendar().setup(selectedDay, holidays, lunarHolidays, notes);
        mFragment = newFragment();
        // commit() is asynchronous: the fragment attaches on a later main-thread pass, after
        // makeView returns.
        fragmentManager.beginTransaction().replace(getId(), mFragment, mFragment.getClass().getName()).commit();
    }

    protected Fragment newFragment() {
        return new CalendarFragment();
    }

    public PersianCalendarHandler getCalendar() {
        return PersianCalendarHandler.getInstance(getContext());
    }

    public void setOnDayClickedListener(OnDayClickedListener listener) {
        getCalendar().setOnDayClickedListener(listener);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        getCalendar().setOnMonthChangedListener(listener);
    }

    public void goToToday() {
        // Before makeView, mFragment is null, instanceof fails and nothing happens.
        if (mFragment instanceof CalendarFragment)
            ((CalendarFragment) mFragment).bringTodayYearMonth();
    }

    protected int getDefaultHeight() {
        return getResources().getDimensionPixelSize(R.dimen.calendar_month_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A pager has no height of its own: without an exact height the rows decide it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getDefaultHeight(), MeasureSpec.EXACTLY);
        // Example: a wrap_content height arrives as AT_MOST and leaves as an EXACTLY
        // calendar_month_height, so children are laid out in that fixed height. An exact height
        // from the parent passes through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
