/*
 * Runs a PraiseAnimator on a view from 0 to the x6 dimension, either at once or once the view's
 * queue reaches the task. A null argument makes either method do nothing.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.funcanim.PraiseAnimator;

/**
 * 一些通用动画
 */
public class AnimUtils {
    
    /**
     * 让View 按 x6 尺寸的偏移跳动一下
     *
     * @param context
     * @param view
     */
    public static void shiftViewByDimen(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        try {
            // getDimension returns pixels as a float, and the cast drops the fraction.
            final int offset = (int) context.getResources().getDimension(R.dimen.x6);
            PraiseAnimator animator = new PraiseAnimator(context);
            animator.start(view, 0, offset);
        } catch (Exception e) {
        }
    }

    public static void shiftViewByDimenDelayed(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        try {
            // Posting delays the start until the view's message queue reaches the task. The try
            // covers only the posting, not the animation that runs later.
            view.post(new Runnable() {
                @Override
                public void run() {
                    final int offset = (int) activity.getResources().getDimension(R.dimen.x6);
                    PraiseAnimator animator = new PraiseAnimator(activity);
                    animator.start(view, 0, offset);
                }
            });
        } catch (Exception e) {
        }
    }
}
