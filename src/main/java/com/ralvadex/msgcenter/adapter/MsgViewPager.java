/*
 * While canScroll is false, both touch handlers return false before ViewPager sees the event, so
 * the pager neither takes drags from its children nor turns pages by swiping. The flag can be
 * changed at any time and applies from the next event.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swiping can be turned off, so that only code changes its page.
 */
public class MsgViewPager extends ViewPager {
    private boolean canScroll = true;

    public MsgViewPager(Context context) {
        super(context);
    }

    public MsgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
