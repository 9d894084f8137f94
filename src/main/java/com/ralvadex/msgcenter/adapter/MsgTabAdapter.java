/*
 * Serves a list of fragments as pages, in list order. The list is kept by reference, so any
 * fragments added to it later are counted at the next getCount call.
 */
package com.ralvadex.msgcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a message screen, the given fragments in their order.
 */
public class MsgTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MsgTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
