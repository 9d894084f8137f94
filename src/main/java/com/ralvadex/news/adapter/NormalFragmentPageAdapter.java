/*
 * Serves ViewPager pages from a replaceable list of fragments. Page lookup and page count both
 * read that list directly.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 容纳fragment属性的通用 PagerAdapter .
 */
public class NormalFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public NormalFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns this so the call can be chained. The list is stored as given and must be non-null
     * for getCount.
     */
    public NormalFragmentPageAdapter setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
        // position's id, so a returned instance is reused afterwards.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
