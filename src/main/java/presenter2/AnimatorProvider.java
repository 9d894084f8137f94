package presenter2;

import android.animation.Animator;
import android.view.View;

/**
 * Each shown implementation animates a view from an offset value to its resting state.
 */
public interface AnimatorProvider {

  /**
   * Creates the animators to run on the given view.
   *
   * @param view the view to animate
   * @return an array of the animators
   */
  Animator[] createAnimators(View view);
}
