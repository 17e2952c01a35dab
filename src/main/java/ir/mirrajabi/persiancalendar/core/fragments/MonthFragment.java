/*
 * One month page: works out its year and month from today and its offset, builds the month's Day
 * list, and shows it through a MonthAdapter that shares that same list. Taps come back from the
 * adapter to onClickItem and onLongClickItem, which call the handler's listeners. A
 * local-broadcast receiver, registered when the view is created and removed in onDestroy, lets the
 * page react to month changes and reload requests from CalendarFragment.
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
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.adapters.MonthAdapter;
import ir.mirrajabi.persiancalendar.core.models.Day;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import ir.mirrajabi.persiancalendar.helpers.DateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page. A positive mOffset steps back that many months from the current one.
 */
public class MonthFragment extends Fragment {
    private int mOffset;
    private int mYear;
    private int mMonth;
    /**
     * The list is final and refilled in place because MonthAdapter holds this same list; assigning
     * a new list would leave the adapter showing the old days.
     */
    private final List<Day> mDays = new ArrayList<>();
    private MonthAdapter mMonthAdapter;
    private PersianCalendarHandler mPersianCalendarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPersianCalendarHandler = PersianCalendarHandler.getInstance(getContext());
        View rootView = inflater.inflate(R.layout.fragment_month, container, false);
        mOffset = getArguments().getInt("OFFSET_ARGUMENT");

        // Zero-based month shifted back by mOffset; a negative remainder borrows one year.
        PersianDate today = mPersianCalendarHandler.getToday();
        // Example: month 2 with offset 3 gives diffMonth -2. The division leaves the year
        // unchanged, the remainder -2 becomes 10 with one year taken off, and the page shows month
        // 11 of the year before.
        int diffMonth = today.getMonth() - mOffset - 1;
        mYear = today.getYear() + diffMonth / 12;
        mMonth = diffMonth % 12;
        if (mMonth < 0) {
            mMonth += 12;
            mYear--;
        }
        mMonth++;
        loadDays();

        RecyclerView recyclerView = rootView.findViewById(R.id.month_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mMonthAdapter = new MonthAdapter(getContext(), this, mDays);
        recyclerView.setAdapter(mMonthAdapter);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(setCurrentMonthReceiver,
                new IntentFilter("BROADCAST_INTENT_TO_MONTH_FRAGMENT"));
        return rootView;
    }

    private void loadDays() {
        mDays.clear();
        for (int day = 1; day <= DateConverter.monthLength(mYear, mMonth); day++)
            mDays.add(mPersianCalendarHandler.getDay(new PersianDate(mYear, mMonth, day)));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(setCurrentMonthReceiver);
        super.onDestroy();
    }

    public void onClickItem(PersianDate date) {
        if (mPersianCalendarHandler.getOnDayClickedListener() != null)
            mPersianCalendarHandler.getOnDayClickedListener().onClick(date);
        // The listener runs first, then this page's selection and redraw.
        mMonthAdapter.selectDay(date.getDayOfMonth());
    }

    public void onLongClickItem(PersianDate date) {
        if (mPersianCalendarHandler.getOnDayLongClickedListener() != null)
            mPersianCalendarHandler.getOnDayLongClickedListener().onLongClick(date);
    }

    private BroadcastReceiver setCurrentMonthReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An offset that matches neither case only redraws the page.
            int month = intent.getExtras().getInt("BROADCAST_FIELD_TO_MONTH_FRAGMENT");
            if (month == mOffset) {
                // The page just shown keeps the selected day number, cut to the month's length.
                int day = Math.min(Math.max(mPersianCalendarHandler.getSelectedDay(), 1), mDays.size());
                mPersianCalendarHandler.setSelectedDay(day);
                if (mPersianCalendarHandler.getOnMonthChangedListener() != null)
                    mPersianCalendarHandler.getOnMonthChangedListener().onChanged(new PersianDate(mYear, mMonth, day));
            } else if (month == Integer.MAX_VALUE) {
                // Offsets only run from -2500 to 2499, so MAX_VALUE never matches a page and
                // always means reload.
                loadDays();
            }
            // Every page redraws, so the selection shows the same on all of them.
            mMonthAdapter.notifyDataSetChanged();
        }
    };
}
