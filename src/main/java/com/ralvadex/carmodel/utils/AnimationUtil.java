/*
 * Holds two kinds of helpers. The first are activity transition pairs for
 * overridePendingTransition. The second is a height animation that rewrites a view's layout height
 * on each frame. animateViewHeight picks the heights, the measured content height to expand or the
 * current height to collapse, and passes them to animateHeight. animateHeight also sets
 * visibility: visible at the start of an expand, gone at the end of a collapse.
 */
package com.ralvadex.carmodel.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;

/**
 * 页面切换动画及View高度动画
 */
public class AnimationUtil {

    /**
     * 从右侧push
     *
     * @param activity
     */
    public static void pushEnter(Activity activity) {
        // overridePendingTransition applies the first animation to the entering activity and the
        // second to the leaving one. The call must come right after startActivity or finish to
        // take effect.
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.stack_push);
    }

    /**
     * 从右侧退出
     *
     * @param activity
     */
    public static void popExit(Activity activity) {
        activity.overridePendingTransition(R.anim.stack_pop, R.anim.slide_right_out);
    }

    /**
     * 从底部往上出现
     *
     * @param activity
     */
    public static void slideUpEnter(Activity activity) {
        // The other side uses carmodel_anim_do_nothing, the same resource that noTransition uses
        // for both sides.
        activity.overridePendingTransition(R.anim.slide_up_enter, R.anim.carmodel_anim_do_nothing);
    }

    /**
     * 从上往下消失
     *
     * @param activity
     */
    public static void slideDownExit(Activity activity) {
        activity.overridePendingTransition(R.anim.carmodel_anim_do_nothing, R.anim.slide_down_exit);
    }

    /**
     * 从上往下出现
     *
     * @param activity
     */
    public static void slideDownEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_down_enter, R.anim.carmodel_anim_do_nothing);
    }

    /**
     * 从底部往上消失
     *
     * @param activity
     */
    public static void slideUpExit(Activity activity) {
        activity.overridePendingTransition(R.anim.carmodel_anim_do_nothing, R.anim.slide_up_exit);
    }

    /**
     * 没有动画
     *
     * @param activity
     */
    public static void noTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.carmodel_anim_do_nothing, R.anim.carmodel_anim_do_nothing);
    }

    /**
     * 设置View的高度变化动画
     *
     * @param animateHeight true 为展开显示，false 为收起隐藏
     */
    public static void animateHeight(final View view, final int startHeight, final int endHeight, final boolean animateHeight, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        // The same LayoutParams object is edited on each frame and set back, so the view keeps the
        // height the last frame wrote, for example 0 after a collapse.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Making the view visible at the start lets an expand from 0 be seen as it grows.
                // A collapse leaves visibility alone until the end.
                if (animateHeight) {
                    view.setVisibility(View.VISIBLE);
                }
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The collapsed view is set to GONE only after the last frame.
                if (!animateHeight) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        // duration is in milliseconds. ValueAnimator.start needs a thread with a Looper, normally
        // the UI thread.
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * 按测量高度展开或收起View
     */
    public static void animateViewHeight(Activity activity, final View view, boolean animateHeight, long duration) {
        final int startHeight;
        final int endHeight;
        if (animateHeight) {
            // The display size bounds the measure. For example, on a 1080 by 1920 screen the width
            // spec is AT_MOST 1080.
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            int width = outSize.x;
            int height = outSize.y;
            // The width is bounded by the screen width so content wraps; the height is left
            // UNSPECIFIED, so the measured height is the full height the content asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
            int finalHeight = view.getMeasuredHeight();
            startHeight = 0;
            endHeight = finalHeight;
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Collapse starts from the height last written to the layout params, e.g. the end
            // value of an earlier expand, or from the laid-out height for wrap/match values.
            startHeight = layoutParams.height >= 0 ? layoutParams.height : view.getHeight();
            endHeight = 0;
        }
        // The same flag that chose the heights is passed on, so the visibility handling matches
        // the direction.
        AnimationUtil.animateHeight(view, startHeight, endHeight, animateHeight, duration);
    }
}
