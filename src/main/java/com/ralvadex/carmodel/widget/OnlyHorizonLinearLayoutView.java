/*
 * Stops a parent from taking horizontal drags that happen over this LinearLayout, and hands short
 * or mostly vertical moves back to the parent. onInterceptTouchEvent claims nothing beyond the
 * LinearLayout default. It only sets the parent's requestDisallowInterceptTouchEvent flag anew on
 * every event.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class OnlyHorizonLinearLayoutView extends LinearLayout {
    public OnlyHorizonLinearLayoutView(Context context) {
        super(context);
        initTouchSlop();
    }

    public OnlyHorizonLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public OnlyHorizonLinearLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }
    /**
     * Scaled touch slop in pixels, read once by each constructor.
     */
    private int touchSlop;

    private void initTouchSlop() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }
    /**
     * Position of the previous event seen here, so each move's delta is measured from the last
     * event rather than from the down.
     */
    private float lastX, lastY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        boolean dispatch = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true); // 通知父类不要拦截
                dispatch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - lastX;
                float deltaY = y - lastY;
                // Example with touchSlop 8: a move of dx 10, dy 3 keeps the parent blocked, while
                // dx 5, or dx 10 with dy 12, lets the parent intercept.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    dispatch = true;
                } else {
                    dispatch = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dispatch = true;
                break;
        }
        lastY = y;
        lastX = x;
        if (dispatch) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return super.onInterceptTouchEvent(ev);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return false;
    }


}
