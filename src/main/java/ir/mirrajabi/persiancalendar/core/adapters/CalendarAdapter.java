/*
 * Supplies the month pager's pages, each a new MonthFragment that receives its month offset
 * through its arguments.
 */
package ir.mirrajabi.persiancalendar.core.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.mirrajabi.persiancalendar.core.fragments.MonthFragment;

/**
 * Month pages; page 2500 is the current month and a page's offset is the number of months back.
 */
public class CalendarAdapter extends FragmentStatePagerAdapter {
    public CalendarAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        // Position 2503 gives offset 3, three months back; position 2499 gives -1, one month
        // ahead.
        args.putInt("OFFSET_ARGUMENT", (position - 2500));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Offsets therefore span -2500 to 2499.
        return 5000;
    }
}
