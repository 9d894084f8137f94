/*
 * Supplies ViewPager pages from a list of car-model fragments by index. FragmentPagerAdapter keeps
 * each created fragment in the FragmentManager and reuses it by position, so getItem is asked only
 * for positions not yet created.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.carmodel.common.BaseCarModelFragment;

import java.util.List;

public class ImageVideoVrPagerAdapter extends FragmentPagerAdapter {
    private List<BaseCarModelFragment> fragments;

    public ImageVideoVrPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> fragments) {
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
     * Swaps the list without notifying, so the pager picks up the new count only after the caller
     * calls notifyDataSetChanged. Pages already created stay as they were.
     */
    public void setFragments(List<BaseCarModelFragment> fragments) {
        this.fragments = fragments;
    }
}
