/*
 * Builds a single ObjectAnimator that animates a view's alpha property from a start value, 0
 * unless given, up to fully opaque 1; nothing starts it here.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeInAnimator implements AnimatorFactory {

    private final float startAlpha;

    public FadeInAnimator() {
        this(0);
    }

    public FadeInAnimator(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1);
        return new Animator[]{animator};
    }
}
