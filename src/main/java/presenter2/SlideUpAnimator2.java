/*
 * Builds one animator moving translationY from the view's measured height to 0; an unmeasured
 * view, height 0, stays still.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideUpAnimator2 implements AnimatorFactory {
    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator slideY = ObjectAnimator.ofFloat(view, "translationY",
                view.getMeasuredHeight(), 0);
        return new Animator[]{slideY};
    }
}
