/*
 * Stops the app bar's fling as soon as a new touch lands. On ACTION_DOWN it reads a scroller field
 * from the behavior's ancestor class by reflection and aborts its animation, then lets the normal
 * intercept logic run.
 */
package com.ralvadex.carmodel.bean.summarize;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

// 按下时停止AppBarLayout的惯性滚动
public class FixAppBarLayoutHeadBehavior extends AppBarLayout.Behavior {
    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutHeadBehavior() {
        super();
    }

    public FixAppBarLayoutHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The reflective lookup returns null on any failure, and the instanceof test also
            // rejects null, so a missing field just skips the abort.
            Object mScroller = getSuperSuperField(this, "mScroller");
            if (mScroller != null && mScroller instanceof OverScroller) {
                //停止AppBarLayout滚动
                ((OverScroller) mScroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Object getSuperSuperField(Object obj, String fieldName) {
        Object result = null;
        try {
            // Walks two superclasses up from the runtime class, so a subclass of this behavior
            // would change which class is searched.
            Field field = obj.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            result = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
