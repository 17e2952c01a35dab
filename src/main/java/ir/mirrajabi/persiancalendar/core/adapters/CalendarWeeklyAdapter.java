/*
 * Pages through weeks using a fixed count of 5000 pages, creating a fresh WeeklyFragment for each
 * page it is asked for.
 */
package ir.mirrajabi.persiancalendar.core.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.mirrajabi.persiancalendar.core.fragments.WeeklyFragment;

public class CalendarWeeklyAdapter extends FragmentStatePagerAdapter {
    public CalendarWeeklyAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new WeeklyFragment();
        Bundle args = new Bundle();
        // The offset is the position minus 2500, so page 2500 gets offset 0 and the pages span
        // offsets -2500 to 2499, centered on zero.
        args.putInt("OFFSET_ARGUMENT", (position - 2500));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 5000;
    }
}
