/*
 * Lets outside code watch and steer touch handling. Every event that passes through
 * dispatchTouchEvent is first handed to the dispatch listener. When the intercept listener is set,
 * its answer replaces the default interception decision. With splitting off, all pointers of one
 * gesture go to the child that got the first one.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 将触摸事件转交给外部监听处理的 LinearLayout，
 * 并通过 {@link #setMotionEventSplittingEnabled(boolean)} 关闭事件拆分
 */

public class ParentLayout extends LinearLayout {
    public ParentLayout(@NonNull Context context) {
        super(context);
        disableMotionSplitting();
    }

    public ParentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        disableMotionSplitting();
    }

    public ParentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableMotionSplitting();
    }

    private OnDispatchTouchListener dispatchListener;
    private OnInterceptTouchListener interceptListener;
    /**
     * 关闭多指触控
     */
    private void disableMotionSplitting() {
        setMotionEventSplittingEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Errors from the listener are swallowed, so the event still reaches the normal dispatch
        // below.
        try {
            if (dispatchListener != null) {
                dispatchListener.onDispatch(event);
            }
        } catch (Exception ignored) { }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (interceptListener != null) {
                // The listener's answer is returned as is. The default decision applies only when
                // no listener is set or when the listener throws.
                return interceptListener.onIntercept(event);
            }
        } catch (Exception ignored) { }
        return super.onInterceptTouchEvent(event);
    }

    public void setDispatchTouchEventListener(OnDispatchTouchListener listener) {
        dispatchListener = listener;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchListener listener) {
        interceptListener = listener;
    }

    public interface OnDispatchTouchListener {
        void onDispatch(MotionEvent event);
    }

    public interface OnInterceptTouchListener {
        boolean onIntercept(MotionEvent event);
    }
}
