/*
 * Builds one week page: seven Day cells for the week mOffset weeks before today, shown in a
 * seven-column grid through WeeklyAdapter. The page listens for the host pager's local broadcasts.
 * When a broadcast carries the page's own offset, it reports a date to the handler's month-changed
 * listener and may select a day column; an offset of Integer.MAX_VALUE clears the selection
 * instead. Taps and long taps on cells go to the handler's listeners, and a tap also selects the
 * cell in the adapter. Every received broadcast redraws the grid.
 */
package ir.mirrajabi.persiancalendar.core.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.mirrajabi.persiancalendar.R;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandlerWeekly;
import ir.mirrajabi.persiancalendar.core.adapters.WeeklyAdapter;
import ir.mirrajabi.persiancalendar.core.models.Day;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

import java.util.ArrayList;
import java.util.List;

public class WeeklyFragment extends Fragment {
    private CalendarWeeklyFragment mCalendarFragment;
    private PersianDate mPersianDate;
    /**
     * Number of weeks before the current one, read from the OFFSET_ARGUMENT argument, so positive
     * values go back in time. Incoming broadcasts are matched against it.
     */
    private int mOffset;
    private WeeklyAdapter mWeeklyAdapter;

    private PersianCalendarHandlerWeekly mPersianCalendarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPersianCalendarHandler = PersianCalendarHandlerWeekly.getInstance(getContext());

        View rootView = inflater.inflate(R.layout.fragment_month, container, false);

        // getArguments() must be non-null here, and a missing key reads as 0, which is the current
        // week.
        mOffset = getArguments().getInt("OFFSET_ARGUMENT");

        List<Day> days = new ArrayList<>();

        saman.zamani.persiandate.PersianDate pDate = saman.zamani.persiandate.PersianDate.today();

        pDate = pDate.addWeek(-1* mOffset);


        // Subtracting the day-of-week index moves the date back to the first day of its week, so
        // the loop fills the row in column order.
        int diff = pDate.dayOfWeek() ;
        pDate.addDay(-1*diff);

        // skip the missing hour at the daylight saving time change
        if (pDate.getShMonth() == 1 && pDate.getShDay() == 1 && pDate.getHour() == 23)
            pDate.addDate(0L, 0L, 0L, 1L, 0L, 0L);

        for (int i = 0; i < 7; i++) {

            // Each Day is taken before the date steps forward, so the cells run from the week's
            // first day to its seventh.
            days.add(mPersianCalendarHandler.getDay(pDate));
            pDate.addDay(1L);


            // Same one-hour correction as above, applied after each step when the date lands on
            // month 6, day 30 at 23:00.
            if (pDate.getShMonth() == 6 && pDate.getShDay() == 30 && pDate.getHour() == 23)
                pDate.addDate(0L, 0L, 0L, 1L, 0L, 0L);
        }

        mPersianDate = mPersianCalendarHandler.getToday();
        // The month is worked on as a zero-based value, and Java's division and remainder truncate
        // toward zero. So a negative remainder is shifted up by 12 and the year is lowered by one.
        // Example: month 2 with offset 3 gives diffMonth -2, so the division leaves the year
        // unchanged, month -2 becomes 10 with the year minus one, and the increment makes it 11.
        int diffMonth = mPersianDate.getMonth() - mOffset - 1;
        int year = mPersianDate.getYear() + diffMonth / 12;
        int month = diffMonth % 12 ;

        if(month < 0) {
            month += 12;
            year--;
        }
        month++;
        mPersianDate.setMonth(month);
        mPersianDate.setYear(year);
        mPersianDate.setDayOfweek(mPersianCalendarHandler.getSelectedDay());

        RecyclerView recyclerView = rootView.findViewById(R.id.month_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mWeeklyAdapter = new WeeklyAdapter(getContext(), this, days);
        recyclerView.setAdapter(mWeeklyAdapter);


        // The host is looked up in the activity's fragment manager, using its class name as the
        // fragment tag.
        mCalendarFragment = (CalendarWeeklyFragment) getActivity().getSupportFragmentManager().
                findFragmentByTag(CalendarWeeklyFragment.class.getName());

        if (mOffset == 0) {
            mCalendarFragment.getViewPagerPosition();
        }

        // Every week page registers on the same action, so each broadcast reaches every live page
        // and each page decides by its offset.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(setCurrentMonthReceiver,
                new IntentFilter("BROADCAST_INTENT_TO_MONTH_FRAGMENTw"));

        return rootView;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(setCurrentMonthReceiver);
        super.onDestroy();
    }

    /**
     * The adapter selection is keyed by the date's day of month.
     */
    public void onClickItem(PersianDate date) {
        // if user want know what clicked cell information, use this
        if (mPersianCalendarHandler.getOnDayClickedListener() != null)
            mPersianCalendarHandler.getOnDayClickedListener().onClick(date);

        // selected day, for example want to change cell background color
        if (mWeeklyAdapter != null)
            mWeeklyAdapter.selectDay(date.getDayOfMonth());
    }

    public void onLongClickItem(PersianDate date) {
        // if user want know what clicked cell information, use this
        if (mPersianCalendarHandler.getOnDayLongClickedListener() != null)
            mPersianCalendarHandler.getOnDayLongClickedListener().onLongClick(date);

    }

    /**
     * Handles broadcasts from CalendarWeeklyFragment, which carry an offset and a day column in
     * the extras; -1 means there is no day to select.
     */
    private BroadcastReceiver setCurrentMonthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int offset = intent.getExtras().getInt("BROADCAST_FIELD_TO_MONTH_FRAGMENT");
            if (offset == mOffset) {
                if (mPersianCalendarHandler.getOnMonthChangedListener() != null) {
                    // Rolls today by mOffset weeks, then by 7 minus its day of week, then by the
                    // handler's selected column, and hands the result to the listener. This runs
                    // only when a listener is set.
                    PersianDate pDate = mPersianCalendarHandler.getToday();

                    if (mOffset < 0)
                        pDate.rollDay(mOffset * 7, false);
                    else
                        pDate.rollDay(mOffset * -1 * 7, true);


                    int diff = pDate.getDayOfWeek();
                    pDate.rollDay(7 - diff, false);


                    pDate.rollDay(mPersianCalendarHandler.getSelectedDay(), true);
                    mPersianCalendarHandler.getOnMonthChangedListener().onChanged(pDate);
                }
                int selectedDay = intent.getExtras().getInt("BROADCAST_FIELD_SELECT_DAY");
                if (selectedDay != -1)
                    mWeeklyAdapter.selectDay(selectedDay);
            } else if (offset == Integer.MAX_VALUE) {
                mWeeklyAdapter.clearSelectedDay();
            }

            // Runs for every broadcast, including ones meant for other pages, so each page
            // redraws.
            mWeeklyAdapter.notifyDataSetChanged();
        }
    };
}
