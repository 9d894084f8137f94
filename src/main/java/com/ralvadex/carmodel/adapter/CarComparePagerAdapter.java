/*
 * Serves a fixed list of fragments to a ViewPager by index, and the page count is the list size.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Car compare pager adapter.
 */

public class CarComparePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CarComparePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Only swaps the reference; the pager reads the new count after this adapter is notified.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
