/*
 * A pager whose swiping can be switched off. While noScroll is true, both touch handling and
 * interception return false, so drags neither move pages nor are taken from child views, but pages
 * can still be changed in code. The one-argument setCurrentItem always jumps without animation,
 * while the two-argument form keeps the caller's choice.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CarModelNotDragViewPager extends SuperViewPager {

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
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
