/*
 * Pages through a list of NewsDetailFragment instances, one page per fragment in list order.
 * setFragments swaps the whole list and refreshes the page count.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.news.fragment.NewsDetailFragment;

import java.util.ArrayList;

public class NewsPageDetailAdapter extends FragmentPagerAdapter {

    private ArrayList<NewsDetailFragment> fragments = new ArrayList<>();

    /**
     * The given list is kept as the same reference, so later changes to it show up in getCount and
     * getItem.
     */
    public NewsPageDetailAdapter(FragmentManager fm, ArrayList<NewsDetailFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        notifyDataSetChanged();
    }


    public void setFragments(ArrayList<NewsDetailFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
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
