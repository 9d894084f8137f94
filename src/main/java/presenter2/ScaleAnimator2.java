/*
 * Builds two ObjectAnimators that grow a view's scaleX and scaleY together from a start scale, 0.5
 * by default, to full size 1.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimator2 implements AnimatorFactory {

    private static final float defaultScale = 0.5f;
    private final float scale;

    public ScaleAnimator2() {
        this(defaultScale);
    }

    public ScaleAnimator2(float scale) {
        this.scale = scale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1);
        // An ObjectAnimator[] satisfies the Animator[] return type through Java array covariance.
        return new ObjectAnimator[]{animatorX, animatorY};
    }
}
