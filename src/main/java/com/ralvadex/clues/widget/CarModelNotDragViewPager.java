/*
 * Makes a ViewPager that can be frozen. While noScroll is true, both touch hooks return false
 * without calling ViewPager, so swipes neither start nor move a page, and setCurrentItem still
 * works.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages still change from code.
 */
public class CarModelNotDragViewPager extends ViewPager {

    private boolean noScroll = false;

    public CarModelNotDragViewPager(Context context) {
        super(context);
    }

    public CarModelNotDragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also keeps the pager from taking a gesture away from a child.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
