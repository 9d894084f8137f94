/*
 * Scales the view to 1.4 times its size around its own centre and back once, and does nothing when
 * the view is null.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The little jump of a praise icon when it is tapped.
 */
public class AnimationControllerUtil {

    public static void showPraiseUpAnimation(Context context, View view) {
        if (view == null) {
            return;
        }
        // Pivot values of 0.5 RELATIVE_TO_SELF put the pivot at the view's centre, so the icon
        // grows evenly in all directions.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        // One repeat in REVERSE mode plays the grow and then the shrink back, each taking 150 ms,
        // so the jump lasts 300 ms and ends at normal size.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
