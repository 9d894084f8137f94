/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, which can
 * destroy pages that are off-screen and later ask getItem for them again.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class SerialListViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public SerialListViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held by reference, and getCount follows its current size.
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
}
