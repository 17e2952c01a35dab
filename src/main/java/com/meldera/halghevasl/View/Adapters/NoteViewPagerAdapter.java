/*
 * Provides a fixed three-page pager: page 0 is a timer fragment, page 1 an alarm fragment and page
 * 2 a note fragment, each created once as a field when the adapter is built. setDate passes a
 * PersianDate to the alarm and note fragments only; the timer fragment never receives a date.
 * instantiateItem swaps those fields for whichever fragment instances the pager actually attaches,
 * so that later setDate calls reach the fragments on screen.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.meldera.halghevasl.View.Fragment.FragmentAlarm;
import com.meldera.halghevasl.View.Fragment.FragmentNote;
import com.meldera.halghevasl.View.Fragment.FragmentTimer;

import java.util.ArrayList;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class NoteViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTimer fragmentTimer = new FragmentTimer();
    private FragmentAlarm fragmentAlarm = new FragmentAlarm();
    private FragmentNote fragmentNote = new FragmentNote();

    public NoteViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Acts on whatever alarm and note instances the fields hold at call time, so a call made
     * before instantiateItem has run for a page reaches the instance built here.
     */
    public void setDate(PersianDate date) {
        fragmentAlarm.setDate(date);
        fragmentNote.setDate(date);
    }

    /**
     * After the screen is recreated the pager shows the fragments restored from its saved state,
     * not the ones made here: those shown are the ones setDate must reach.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof FragmentAlarm)
            fragmentAlarm = (FragmentAlarm) fragment;
        else if (fragment instanceof FragmentNote)
            fragmentNote = (FragmentNote) fragment;
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return fragmentTimer;
            case 1:
                return fragmentAlarm;
            case 2:
                return fragmentNote;
            // Unreached while getCount returns 3; any other position would get an empty
            // placeholder fragment.
            default:
                return new Fragment();
        }
    }

    private void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return 3;
    }
}
