package presenter2;

import android.animation.Animator;
import android.view.View;

/**
 * defines the way to generate an animation for some specific view.
 */
public interface AnimatorFactory {
    /**
     * Returns one or more animators for the view. None are started here.
     */
    Animator[] createAnimators(View view);
}
