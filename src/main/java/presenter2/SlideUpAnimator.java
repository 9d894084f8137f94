/*
 * Slides a view up into place from one measured height below. An unmeasured view has height 0 and
 * does not move.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 上滑动画的AnimatorCreator
 */

public class SlideUpAnimator implements ViewAnimator {

    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
        };
    }
}
