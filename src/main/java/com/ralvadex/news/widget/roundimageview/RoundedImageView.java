/*
 * Clips the canvas to a rounded rectangle the size of the view before the image view draws. It
 * uses either one radius for all corners or four separate radii. The two setters replace each
 * other: the single-radius one clears the per-corner array, and onDraw uses the per-corner array
 * whenever it is set.
 */
package com.ralvadex.news.widget.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that clips its picture to rounded corners; the radius is in pixels, 0 (the default)
 * keeps square corners.
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    private float[] cornerRadii;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        this.cornerRadii = null;
        invalidate();
    }

    /**
     * A radius per corner, in pixels.
     */
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Path takes an x and a y radius for each corner, clockwise from top left; for example,
        // (4, 8, 0, 2) becomes {4,4,8,8,2,2,0,0}.
        this.cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    /**
     * Returns the single radius even while per-corner radii are in use.
     */
    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadii != null) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
            canvas.clipPath(path);
        } else if (cornerRadius > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
