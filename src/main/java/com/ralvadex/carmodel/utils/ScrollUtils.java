package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;

import com.ralvadex.carmodel.R;

/**
 * Scroll figures of the car model home page.
 */
public class ScrollUtils {

    /**
     * How far the head (the app bar carmodel_home_appbar_layout) can scroll away: 0 when the page
     * has no such bar or it is not laid out yet.
     */
    public static int getScrollRange(Activity activity) {
        if (activity == null) {
            return 0;
        }
        AppBarLayout appBarLayout = (AppBarLayout) activity.findViewById(R.id.carmodel_home_appbar_layout);
        return appBarLayout == null ? 0 : appBarLayout.getTotalScrollRange();
    }
}
