/*
 * Extends ViewPager only with constructors and a listener base class. OnPageChangeListener gives
 * all three page callbacks empty bodies, so a caller can subclass it and override just the events
 * it needs.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The banners' pager: a ViewPager with a page listener whose methods may be left out.
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /**
     * Any callback that is not overridden does nothing.
     */
    public static class OnPageChangeListener implements PageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
