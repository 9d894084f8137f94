package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pages of a car model screen's pager, one fragment each.
 */
public class BaseCarModelFragmentPagerAdapter extends FragmentViewPagerAdapter {

    public BaseCarModelFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
