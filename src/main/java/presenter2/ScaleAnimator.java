/*
 * Builds two animators that scale a view's width and height together from a start factor up to 1.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 缩放动画AniamtorCreator
 */

public class ScaleAnimator implements ViewAnimator {

    /**
     * At 0.5, the view grows from half size to full size.
     */
    private static final float DEFAULT_SCALE = 0.5f;

    private final float startScale;

    public ScaleAnimator() {
        this(DEFAULT_SCALE);
    }

    public ScaleAnimator(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", startScale, 1),
                ObjectAnimator.ofFloat(view, "scaleY", startScale, 1)
        };
    }
}
