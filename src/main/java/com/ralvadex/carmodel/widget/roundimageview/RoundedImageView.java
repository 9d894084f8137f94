package com.ralvadex.carmodel.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that clips its picture to rounded corners. Radii are in pixels, in the order top
 * left, top right, bottom left, bottom right; 0 (the default) keeps a corner square.
 */
public class RoundedImageView extends AppCompatImageView {

    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        setCornerRadius(topLeft, topRight, bottomLeft, bottomRight);
    }

    /** The largest of the four radii. */
    public float getCornerRadius() {
        float max = 0;
        for (float r : radii) {
            max = Math.max(max, r);
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getCornerRadius() > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
