/*
 * Supplies ViewPager pages from a caller-supplied list of lazy fragments. The page count and the
 * page at each index are read straight from that list.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralvadex.carmodel.common.BaseLazyFragment;

import java.util.List;

public class HomeFragmentViewPagerAdapter extends FragmentStatePagerAdapter{
    /**
     * Held by reference, not copied; the caller must not change it without the pager being
     * notified.
     */
    private List<BaseLazyFragment> fragments;
    public HomeFragmentViewPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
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
}
