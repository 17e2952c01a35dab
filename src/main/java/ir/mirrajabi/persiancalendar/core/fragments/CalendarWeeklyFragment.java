/*
 * Shows one week per page of a ViewPager, with item 2500 as offset zero, and every position is
 * stored and announced as its distance from 2500. Page changes and date jumps go out as local
 * broadcasts that carry that offset and a day column, with -1 meaning no column. The week pages
 * compare the offset with their own to select a day and notify listeners. The pager's adapter is
 * rebuilt whenever the handler from PersianCalendarHandlerWeekly.getInstance reports an event
 * update. A date can also be handed to the system calendar's insert screen.
 */
package ir.mirrajabi.persiancalendar.core.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import ir.mirrajabi.persiancalendar.R;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandlerWeekly;
import ir.mirrajabi.persiancalendar.core.adapters.CalendarWeeklyAdapter;
import ir.mirrajabi.persiancalendar.core.interfaces.OnEventUpdateListener;
import ir.mirrajabi.persiancalendar.core.models.CivilDate;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import ir.mirrajabi.persiancalendar.helpers.DateConverter;

import java.util.Calendar;

public class CalendarWeeklyFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private ViewPager mWeekViewPager;
    private PersianCalendarHandlerWeekly mPersianCalendarHandler;

    /**
     * Offset of the shown page from item 2500. It is zero after each view creation, then kept in
     * step by onPageSelected and bringDate.
     */
    private int mViewPagerPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);

        mPersianCalendarHandler = PersianCalendarHandlerWeekly.getInstance(getContext());

        mViewPagerPosition = 0;

        mWeekViewPager = rootView.findViewById(R.id.calendar_pager);

        // Each event update replaces the adapter, so all week pages are rebuilt and the pager
        // returns to offset zero.
        mPersianCalendarHandler.setOnEventUpdateListener(new OnEventUpdateListener() {
            @Override
            public void update() {
                createViewPagers();
            }
        });
        createViewPagers();

        return rootView;
    }

    private void createViewPagers() {
        CalendarWeeklyAdapter adapter = new CalendarWeeklyAdapter(getChildFragmentManager());

        mWeekViewPager.setAdapter(adapter);

        // This must come after setAdapter, because the item index refers to the new adapter. Item
        // 2500 is the page the rest of the code counts as offset zero.
        mWeekViewPager.setCurrentItem(2500);
        // A rebuild keeps the pager, so the listener is taken off before it is added again.
        mWeekViewPager.removeOnPageChangeListener(this);
        mWeekViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        // The handler outlives this view: it must not rebuild the pager of a destroyed fragment.
        mPersianCalendarHandler.setOnEventUpdateListener(null);
        super.onDestroyView();
    }

    /**
     * Moves pos pages from the current one with animation, and a negative pos goes to lower
     * positions. The resulting onPageSelected broadcasts the new offset.
     */
    public void changeMonth(int pos) {
        mWeekViewPager.setCurrentItem(mWeekViewPager.getCurrentItem() + pos, true);
    }

    public void addEventOnCalendar(PersianDate date) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        CivilDate civilDate = DateConverter.persianToCivil(date);
        intent.putExtra(CalendarContract.Events.DESCRIPTION,
                mPersianCalendarHandler.dayTitleSummary(date));

        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one. Only the date fields are set, so
        // the time of day stays that of the getInstance call, and begin and end get the same
        // instant with the all-day flag.
        cal.set(civilDate.getYear(), civilDate.getMonth() - 1, civilDate.getDayOfMonth());
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cal.getTimeInMillis());

        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        startActivity(intent);
    }

    private void bringTodayYearMonth() {
        // Sends Integer.MAX_VALUE as the offset, which week pages whose own offset differs treat
        // as a request to clear their selection. The pager then returns to offset zero.
        Intent intent = new Intent("BROADCAST_INTENT_TO_MONTH_FRAGMENTw");
        intent.putExtra("BROADCAST_FIELD_TO_MONTH_FRAGMENT", Integer.MAX_VALUE);
        intent.putExtra("BROADCAST_FIELD_SELECT_DAY", -1);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        if (mWeekViewPager.getCurrentItem() != 2500)
            mWeekViewPager.setCurrentItem(2500);
    }

    public void bringDate(PersianDate persianDate) {
        PersianDate todayPersianDate = mPersianCalendarHandler.getToday();

        // Pages are weeks: the offset is the number of weeks from the date's week back to today's
        // (Saturday-first, so a later date gives a negative offset), and a day is chosen by its
        // column in the week.
        long today = DateConverter.persianToJdn(todayPersianDate.getYear(), todayPersianDate.getMonth(), todayPersianDate.getDayOfMonth());
        long date = DateConverter.persianToJdn(persianDate.getYear(), persianDate.getMonth(), persianDate.getDayOfMonth());
        int column = DateConverter.weekColumn(date);
        // Example: if today's column is 3 and the date is five days later with column 1, the week
        // starts differ by (T-3)-(T+5-1) = -7. That gives offset -1, so page 2499 is shown.
        mViewPagerPosition = (int) ((today - DateConverter.weekColumn(today)) - (date - column)) / 7;
        // Set before the pager moves so that pages built or notified for the new position read
        // this column as the selected day.
        mPersianCalendarHandler.setSelectedDay(column);
        mWeekViewPager.setCurrentItem(2500 + mViewPagerPosition);
        // The onPageSelected broadcast from the move carries no day, so this second broadcast
        // passes the column for the matching page to highlight.
        Intent intent = new Intent("BROADCAST_INTENT_TO_MONTH_FRAGMENTw");
        intent.putExtra("BROADCAST_FIELD_TO_MONTH_FRAGMENT", mViewPagerPosition);
        intent.putExtra("BROADCAST_FIELD_SELECT_DAY", column);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The broadcast's day field is -1, so the matching page only notifies its listener and
        // leaves its selection as it is.
        mViewPagerPosition = position - 2500;
        Intent intent = new Intent("BROADCAST_INTENT_TO_MONTH_FRAGMENTw");
        intent.putExtra("BROADCAST_FIELD_TO_MONTH_FRAGMENT", mViewPagerPosition);
        intent.putExtra("BROADCAST_FIELD_SELECT_DAY", -1);

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getViewPagerPosition() {
        return mViewPagerPosition;
    }
}
