/*
 * A NestedScrollView that changes when it intercepts touches. It records the raw Y at touch down.
 * On a later move where the finger is above that point, it intercepts only if it has already
 * scrolled at least 10 pixels, and otherwise leaves the gesture to the child. All other events use
 * NestedScrollView's normal interception.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeNestedScrollView extends NestedScrollView {

    /**
     * Raw screen Y from ACTION_DOWN. It is not updated on moves, so each distance is measured from
     * where the touch began.
     */
    private int lastTouchY;


    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //手指上滑时，只在已滚动至少10像素后才拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int scrollY = getScrollY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int rawY = (int) ev.getRawY();
                // A positive value means the finger moved up. For example, down at 500 and now at
                // 480 gives 20, so the result is scrollY >= 10; at scrollY 0 that is false and the
                // child keeps the gesture.
                int ep = lastTouchY - rawY;
                if (ep > 0) {
                    // Returning here skips NestedScrollView's own interception check for upward
                    // moves.
                    return scrollY >= 10;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            default:
                break;
        }
        // Downward or unmoved moves, downs and all other actions fall through to the default
        // interception.
        return super.onInterceptTouchEvent(ev);
    }

}
