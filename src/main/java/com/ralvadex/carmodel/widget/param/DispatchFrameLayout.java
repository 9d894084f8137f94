/*
 * A FrameLayout that lets one outside listener watch every touch event it receives and another
 * replace its decision to intercept a gesture from its children; with neither listener set it
 * behaves as a plain FrameLayout.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DispatchFrameLayout extends FrameLayout {
    private OnDispatchTouchEventListener dispatchTouchListener;
    private OnInterceptTouchEventListener interceptTouchListener;

    public DispatchFrameLayout(Context context) {
        super(context);
    }

    public DispatchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchListener != null) {
            // Called before the children get the event, including events that are later
            // intercepted; it cannot change the value returned.
            dispatchTouchListener.onDispatchTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null) {
            // When set, the listener's answer fully replaces the default; true sends the rest of
            // the gesture to this layout's own onTouchEvent and a cancel to the child that had it.
            return interceptTouchListener.onInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public OnInterceptTouchEventListener getOnInterceptTouchListener() {
        return interceptTouchListener;
    }
    public OnDispatchTouchEventListener getDispatchTouchEventListener() {
        return dispatchTouchListener;
    }

    public void setDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        this.dispatchTouchListener = listener;
    }
    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.interceptTouchListener = listener;
    }

    public interface OnDispatchTouchEventListener {
        void onDispatchTouch(MotionEvent ev);
    }

    public interface OnInterceptTouchEventListener {
        boolean onInterceptTouch(MotionEvent ev);
    }

}
