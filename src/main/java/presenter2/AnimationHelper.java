/*
 * Shows a small red-dot image moving vertically from one view's height to another's. The dot is
 * drawn in a full-window overlay attached to the activity's decor view, and the overlay is torn
 * down when the animation ends, after which an optional callback fires. Two further helpers slide
 * a view sideways, out by a given width or back in from it, each over 250 ms.
 */
package presenter2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;

public class AnimationHelper {
    /**
     * If either view is null the method returns without animating and without calling endListener.
     * Example: a start view at window (100, 400) and an end view with top 900 and height 60 give
     * startY 410 and endY 930, so the dot sits at margin (110, 410) and travels 520 px down.
     */
    public static void animateFlyToView(Activity activity, View start, View end, AnimationEndListener endListener) {
        if (start == null || end == null) {
            return;
        }

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // 起始点坐标
        int[] startLocate = new int[2];
        start.getLocationInWindow(startLocate);
        int startX = startLocate[0];
        int startY = startLocate[1] + 10;
        // 结束点坐标
        int[] endLocate = new int[2];
        end.getLocationInWindow(endLocate);
        int endY = endLocate[1] + end.getHeight() / 2;

        final FrameLayout animLayout = new FrameLayout(activity);
        animLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView dot = new ImageView(activity);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        dotParams.leftMargin = startX + 10;
        dotParams.topMargin = startY;
        dot.setLayoutParams(dotParams);
        dot.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.carmodel_param_red_point_12));
        animLayout.addView(dot);
        // The overlay fills the decor view, so margins taken from window coordinates line up with
        // the views on screen.
        decorView.addView(animLayout);

        // Only Y is animated, so the dot keeps the start view's horizontal position.
        ObjectAnimator yValueAnimator = ObjectAnimator.ofFloat(dot, "translationY", 0, endY - startY);
        yValueAnimator.setDuration(1000);
        yValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The overlay is removed before the callback runs. An Animator also reaches
                // onAnimationEnd when it is cancelled, so this cleanup happens then too.
                animLayout.removeAllViews();
                decorView.removeView(animLayout);
                if (endListener != null) {
                    endListener.onAnimationFinished();
                }
            }
        });
        yValueAnimator.start();
    }

    public static void slideOutX(View view, int width) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, width);
        animator.setDuration(250);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    public static void slideInX(View view, int width, AnimatorListenerAdapter l) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width, 0);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(l);
        animator.start();
    }

    public interface AnimationEndListener {
        void onAnimationFinished();
    }
}
