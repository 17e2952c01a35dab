/*
 * Hosts the month pager and tells the month pages what happened through a local broadcast whose
 * int extra is either a page offset or Integer.MAX_VALUE. A newly selected page's offset lets that
 * one MonthFragment take over the selected day and report its month; MAX_VALUE makes every page
 * reload its days. Every page redraws on any broadcast.
 */
package ir.mirrajabi.persiancalendar.core.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import ir.mirrajabi.persiancalendar.R;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.adapters.CalendarAdapter;

/**
 * Pager of month pages, the monthly counterpart of CalendarWeeklyFragment. Page 2500 is the
 * current month; a page's offset from 2500 is broadcast to the MonthFragment pages.
 */
public class CalendarFragment extends Fragment implements ViewPager.OnPageChangeListener {
    private ViewPager mMonthViewPager;
    private PersianCalendarHandler mPersianCalendarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);
        mPersianCalendarHandler = PersianCalendarHandler.getInstance(getContext());
        mMonthViewPager = rootView.findViewById(R.id.calendar_pager);
        // New note days: every page reloads its days (Integer.MAX_VALUE reaches all pages). The
        // handler's context is used, so a listener left from a closed screen does no harm.
        mPersianCalendarHandler.setOnEventUpdateListener(() -> sendBroadcast(Integer.MAX_VALUE));
        // The pages are children of this fragment, so they use the child fragment manager.
        mMonthViewPager.setAdapter(new CalendarAdapter(getChildFragmentManager()));
        // The pager moves to the current month before the listener is attached, so the first page
        // sends no broadcast.
        mMonthViewPager.setCurrentItem(2500);
        mMonthViewPager.addOnPageChangeListener(this);
        return rootView;
    }

    private void sendBroadcast(int offset) {
        Intent intent = new Intent("BROADCAST_INTENT_TO_MONTH_FRAGMENT");
        intent.putExtra("BROADCAST_FIELD_TO_MONTH_FRAGMENT", offset);
        LocalBroadcastManager.getInstance(mPersianCalendarHandler.getContext()).sendBroadcast(intent);
    }

    /**
     * Selects today and shows its month (a page change reports it to the month listener).
     */
    public void bringTodayYearMonth() {
        // Today's day number is stored first so that the reload and the page change below both see
        // it; if the pager is already on page 2500, no page change happens and the month listener
        // is not called.
        mPersianCalendarHandler.setSelectedDay(mPersianCalendarHandler.getToday().getDayOfMonth());
        sendBroadcast(Integer.MAX_VALUE);
        if (mMonthViewPager.getCurrentItem() != 2500)
            mMonthViewPager.setCurrentItem(2500);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position 2501 sends 1, which reaches the page one month back.
        sendBroadcast(position - 2500);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
