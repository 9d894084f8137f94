/*
 * Builds a one-element animator array that fades a view's alpha from a start value up to 1. The
 * caller sets the timing and starts it.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 淡入Animator
 */

public class FadeAnimator implements ViewAnimator {

    private final float startAlpha;

    /**
     * Defaults to 0, so the view starts fully transparent.
     */
    public FadeAnimator() {
        this(0f);
    }

    public FadeAnimator(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1)
        };
    }
}
