/*
 * Draws an image span centred vertically on the text's font box rather than on the baseline, by
 * overriding ImageSpan.draw to shift the drawable before painting it.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = this.getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The font box midpoint is y + (descent + ascent) / 2, since ascent is negative;
        // subtracting half the drawable height centres the image. E.g. y=100, ascent=-30,
        // descent=10, bounds bottom 20: (110 + 70) / 2 - 10 = 80.
        y = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        // Save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, (float)y);
        b.draw(canvas);
        canvas.restore();
    }
}
