package com.ralvadex.carmodel.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "added to compare" hint: a red dot flies from a point of the screen to a target view (the
 * compare entry), then the listener is told. The arrow helpers turn a drop-down arrow. (The
 * one-shot red-dot drop between two views is presenter2.AnimationHelper.animateFlyToView.)
 */
public class AnimationHelper {
    static final long FLY_DURATION_MS = 600;
    static final long ARROW_DURATION_MS = 200;

    /** Running animations, so clearAnimations can stop them when a screen goes away. */
    private static final List<Animator> RUNNING = new ArrayList<>();

    private GuidePopupDismissListener dismissListener;
    /** This helper's running flights. */
    private final List<Animator> own = new ArrayList<>();

    public void setDismissListener(GuidePopupDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Flies a red dot from location (window coordinates, as getLocationInWindow gives) to the
     * centre of target, over the activity's window. Each of the count dots starts 100 ms after the
     * previous one; the listener is told once, after the last. Without a target, window or
     * location the listener is told at once.
     *
     * @param container the screen's content; the dot flies over the whole window, so it is not
     *                  needed for the drawing
     */
    public void startAnimation(int[] location, View target, Activity activity, ViewGroup container, int count) {
        if (activity == null || activity.isFinishing() || target == null || location == null || location.length < 2) {
            notifyDismiss();
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int[] end = new int[2];
        target.getLocationInWindow(end);
        float endX = end[0] + target.getWidth() / 2f;
        float endY = end[1] + target.getHeight() / 2f;

        final FrameLayout layer = new FrameLayout(activity);
        layer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.addView(layer);

        final int dots = Math.max(1, count);
        final int[] finished = {0};
        for (int i = 0; i < dots; i++) {
            ImageView dot = new ImageView(activity);
            dot.setImageResource(R.drawable.carmodel_param_red_point_12);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = location[0];
            params.topMargin = location[1];
            layer.addView(dot, params);

            // Straight in x, accelerating in y: a throw that falls onto the target.
            ObjectAnimator x = ObjectAnimator.ofFloat(dot, "translationX", 0, endX - location[0]);
            x.setInterpolator(new LinearInterpolator());
            ObjectAnimator y = ObjectAnimator.ofFloat(dot, "translationY", 0, endY - location[1]);
            y.setInterpolator(new AccelerateInterpolator());
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(x, y);
            set.setDuration(FLY_DURATION_MS);
            set.setStartDelay(i * 100L);
            set.addListener(new AnimatorListenerAdapter() {
                private boolean done;

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationEnd(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (done) {
                        return;
                    }
                    done = true;
                    RUNNING.remove(set);
                    own.remove(set);
                    finished[0]++;
                    if (finished[0] == dots) {
                        layer.removeAllViews();
                        decorView.removeView(layer);
                        notifyDismiss();
                    }
                }
            });
            RUNNING.add(set);
            own.add(set);
            set.start();
        }
    }

    /** Stops this helper's flights; the listener is still told once they end. */
    public void cancel() {
        for (Animator animator : new ArrayList<>(own)) {
            animator.cancel();
        }
        own.clear();
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Turns the arrow to point down (its resting state). */
    public static void rotateArrowDown(View arrow) {
        rotate(arrow, 0f);
    }

    /** Turns the arrow to point up (its list is open). */
    public static void rotateArrowUp(View arrow) {
        rotate(arrow, 180f);
    }

    private static void rotate(View arrow, float to) {
        if (arrow == null) {
            return;
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(arrow, "rotation", arrow.getRotation(), to);
        animator.setDuration(ARROW_DURATION_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RUNNING.remove(animator);
            }
        });
        RUNNING.add(animator);
        animator.start();
    }

    /** Stops every running hint and arrow animation (each ends where it is). */
    public static void clearAnimations() {
        for (Animator animator : new ArrayList<>(RUNNING)) {
            animator.cancel();
        }
        RUNNING.clear();
    }

    /** Told when the hint is over. */
    public interface GuidePopupDismissListener {
        void onDismiss();
    }
}
