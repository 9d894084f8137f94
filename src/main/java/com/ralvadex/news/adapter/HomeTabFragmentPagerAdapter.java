/*
 * Supplies one fragment per home tab wrapper to a ViewPager and makes the pager rebuild its pages
 * whenever the tab list is replaced. setTabs swaps the list, clears the pending-refresh flag on
 * tab fragments, then notifies. getItemPosition and getItemId then keep stale pages from being
 * reused.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.HomeTabWrapper;

import java.util.ArrayList;

/**
 * Home Activity Pager Adapter
 */

public class HomeTabFragmentPagerAdapter extends FragmentPagerAdapter {

    protected ArrayList<HomeTabWrapper> tabs = new ArrayList<>();

    public HomeTabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomeTabFragmentPagerAdapter(FragmentManager fm, ArrayList<HomeTabWrapper> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    public void setTabs(ArrayList<HomeTabWrapper> tabs) {
        this.tabs = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = this.tabs.get(i).getFragment();
            if (fragment instanceof BaseTabFragment) {
                ((BaseTabFragment) fragment).refreshPending = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public long getItemId(int position) {
        // 避免 notifyDataSetChanged() 之后，ViewPager 还是原来的内容
        if (CollectionUtils.isEmpty(tabs)) {
            return -1L;
        }
        // The id becomes part of the fragment tag that FragmentPagerAdapter looks up. A new
        // wrapper with a different hash code makes it call getItem instead of reattaching the old
        // fragment.
        return tabs.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces all current pages to be destroyed and recreated
        // after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
