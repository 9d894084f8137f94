package presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a picture bursting into particles around a point, drawn by ParticleExplodeAnimator.
 */
public class ExplodeView extends View {
    private ParticleExplodeAnimator animator;

    public ExplodeView(Context context) {
        super(context);
    }

    public ExplodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bursts the picture, centred on center; the animator recycles the bitmap.
     */
    public void explode(Bitmap bitmap, PointF center) {
        animator = new ParticleExplodeAnimator(bitmap, center, this);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator != null) {
            animator.drawParticles(canvas);
        }
    }

    /**
     * Called by the animator when the burst is over.
     */
    void onExplodeEnd() {
        animator = null;
        invalidate();
    }
}
