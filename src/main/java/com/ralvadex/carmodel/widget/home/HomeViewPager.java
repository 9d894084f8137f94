/*
 * A SuperViewPager for the pages of the choose-a-car tab that adds nothing of its own: both
 * constructors pass straight to the superclass.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.carmodel.widget.SuperViewPager;

/**
 * The pager of the choose-a-car tab's pages.
 */
public class HomeViewPager extends SuperViewPager {

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
