/*
 * Serves a list of fragments as pager pages, in list order. The list is kept by reference, so its
 * size at each getCount call sets the page count, and FragmentPagerAdapter asks getItem only for
 * pages it has not already added.
 */
package com.ralvadex.msgcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.libcommon.BPBaseFragment;

import java.util.List;

/**
 * The tabs of the share picker.
 */
public class ChatSharePagerAdapter extends FragmentPagerAdapter {
    private final List<BPBaseFragment> fragments;

    public ChatSharePagerAdapter(FragmentManager fm, List<BPBaseFragment> fragments) {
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
