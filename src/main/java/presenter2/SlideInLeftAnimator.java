/*
 * Slides a view in from the left: translationX runs from minus the root width to 0, for example
 * from -1080 to 0 for a 1080px root.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 左进动画的Creator
 */

public class SlideInLeftAnimator implements ViewAnimator {

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[] {
                ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(),0)
        };
    }
}
