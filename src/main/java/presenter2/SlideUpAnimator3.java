/*
 * Slides a view up into place, starting offset downward by its own measured height and ending at
 * zero translation.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideUpAnimator3 implements AnimatorProvider {

  @Override
  public Animator[] createAnimators(View view) {
    return new Animator[]{
        ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0f)
    };
  }
}
