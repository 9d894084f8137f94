/*
 * ImageSpan that draws its drawable centred vertically within the font's ascent-to-descent box,
 * rather than on the baseline.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // For y=100, ascent -40, descent 10 and a drawable whose bounds.bottom is 30: the midpoint
        // is 85, and the drawable's top lands at 70.
        int offsetY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2) - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, offsetY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
