/*
 * Clips the image's drawing to a rounded rectangle the size of the view, rebuilding the path on
 * each draw.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a rectangle with 4dp round corners.
 */
public class RoundRecImg extends ImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundRecImg(Context context) {
        this(context, null);
    }

    public RoundRecImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp in pixels, e.g. 12 px at a density of 3.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving first and restoring after lets the rounded clip apply only to this image, not to
        // anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
