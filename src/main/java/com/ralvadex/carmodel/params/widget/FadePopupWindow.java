/*
 * Base popup that pairs showing and dismissing with an alpha fade on a separate dimming view. The
 * fade animator in progress is stored in that view's tag, so a new fade-in can find it, cancel it
 * and continue from the current alpha. A fade-in lasts animDuration milliseconds with
 * deceleration. A fade-out accelerates from alpha 1 to 0 and sets the view GONE at its end.
 */
package com.ralvadex.carmodel.params.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

public class FadePopupWindow extends PopupWindow {

    /**
     * Duration in milliseconds for both fade directions.
     */
    public final int animDuration = 250;

    public Context   context;

    public FadePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The popup is shown before the fade starts. dimissAlpha must not be null, because fadeIn
     * calls methods on it directly.
     */
    public void showDropDownWithFade(View anchor, View dimissAlpha) {
        super.showAsDropDown(anchor);
        fadeIn(dimissAlpha);
    }

    public void fadeIn(View dimissAlpha) {
        dimissAlpha.setVisibility(View.VISIBLE);
        // A still running animator kept in the tag is cancelled before the new fade starts
        ObjectAnimator animator = (ObjectAnimator) dimissAlpha.getTag();
        // A fresh fade starts from 0. It starts from the current alpha only when an earlier
        // animator was still running, for example 0.6 gives a fade from 0.6 to 1.
        float from = 0;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            // Cancelling a fade-out runs its end listener, which sets GONE. Visibility is
            // therefore restored here, and the fade-in starts where the fade stopped.
            dimissAlpha.setVisibility(View.VISIBLE);
            from = dimissAlpha.getAlpha();
        }
        animator = ObjectAnimator.ofFloat(dimissAlpha, "alpha", from, 1f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(animDuration);
        dimissAlpha.setTag(animator);
        animator.start();
    }

    /**
     * The popup closes at once, while the dim view keeps fading for animDuration afterwards.
     */
    public void dismissWithFade(View dismissAlpha) {
        super.dismiss();
        fadeOut(dismissAlpha);
    }

    public void fadeOut(View dismissAlpha) {
        // Always starts from alpha 1, whatever the view's current alpha is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dismissAlpha, "alpha", 1, 0f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (dismissAlpha != null) {
                    dismissAlpha.setVisibility(View.GONE);
                }
            }
        });
        // Storing it in the tag lets a following fadeIn cancel this fade-out partway and resume
        // from its alpha.
        dismissAlpha.setTag(animator);
        animator.start();
    }

    /**
     * Same flow as showDropDownWithFade, but the popup is placed at the given gravity and x, y
     * offset in parent's window.
     */
    public void showAtLocationWithFade(View parent, View dimissAlpha, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        fadeIn(dimissAlpha);
    }

}
