package com.ralvadex.carmodel.widget.introduce;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of the car model page's tabs: one fragment per tab item, titled by the item.
 */
public class IntroduceFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<IntroduceTabItem> tabs;

    public IntroduceFragmentPagerAdapter(FragmentManager fm, List<IntroduceTabItem> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
