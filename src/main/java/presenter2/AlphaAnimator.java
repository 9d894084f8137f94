/*
 * Supplies a single fade-in animation that takes a view's alpha from a chosen start value, zero by
 * default, up to fully opaque.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimator implements AnimatorProvider {
  private final float startAlpha;

  public AlphaAnimator() {
    this(0);
  }

  public AlphaAnimator(float startAlpha) {
    this.startAlpha = startAlpha;
  }

  @Override
  public Animator[] createAnimators(View view) {
    return new Animator[]{
        ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
    };
  }
}
