/*
 * Serves the fragments already built in MainActivity's tab list, so page i is the fragment paired
 * with tab i and nothing is created here. A null list yields zero pages.
 */
package com.drarono.autofast;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.drarono.autofast.widget.TabView;

import java.util.ArrayList;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Pair<TabView, BPMainTabFragment>> tabs;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<Pair<TabView, BPMainTabFragment>> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).second;
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }
}
