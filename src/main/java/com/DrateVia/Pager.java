package com.DrateVia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.Cytalor.ui.SelectEventFragment;

/**
 * Pages of the launch screen's tabs, in tab order: the user's own events, open events, past
 * events.
 */
public class Pager extends FragmentStatePagerAdapter {
    int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SelectEventFragment();
            case 1:
                return new OpenEventTab();
            case 2:
                return new PastEventTab();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
