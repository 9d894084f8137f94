/*
 * Serves a fixed list of prebuilt fragments to a lazily loading view pager: getItem passes the
 * position to getFragment, which returns that list entry. setFragments swaps the list, and
 * getCount reads its size on each call.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.List;

public class MarketNewCarPagerAdapter extends LazyFragmentPagerAdapter {
    private List<BaseCarModelFragment> fragments;

    public MarketNewCarPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    protected Object getItem(ViewGroup container, int position) {
        return getFragment(container, position);
    }

    protected Fragment getFragment(ViewGroup container, int position) {
        return fragments.get(position);

    }

    public void setFragments(List<BaseCarModelFragment> fragments) {
        this.fragments = fragments;
    }
}
