/*
 * Serves a ViewPager pages from a fragment list passed in by the caller. The page count and the
 * fragment at each position come straight from that list.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class InteractonAskFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public InteractonAskFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentl) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragmentl;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws, as List.get does. The pager is expected to ask only for
        // positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
