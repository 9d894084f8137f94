/*
 * Supplies a grow-in effect as two separate animators, one for horizontal and one for vertical
 * scale, each going from a start scale (half size unless one is given) to full size.
 */
package presenter2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimator3 implements AnimatorProvider {
  private static final float DEFAULT_SCALE = 0.5f;
  private final float startScale;

  public ScaleAnimator3() {
    this(DEFAULT_SCALE);
  }

  public ScaleAnimator3(float startScale) {
    this.startScale = startScale;
  }

  @Override
  public Animator[] createAnimators(View view) {
    return new ObjectAnimator[]{
                          ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f),
                          ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)
                      };
  }
}
