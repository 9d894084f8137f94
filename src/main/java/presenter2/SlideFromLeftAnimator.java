/*
 * Slides a view in horizontally, starting one full root-view width to the left and ending at its
 * laid-out position.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideFromLeftAnimator implements AnimatorProvider {

  @Override
  public Animator[] createAnimators(View view) {
    return new Animator[]{
        ObjectAnimator.ofFloat(
            view, "translationX", -view.getRootView().getWidth(), 0f)
    };
  }
}
