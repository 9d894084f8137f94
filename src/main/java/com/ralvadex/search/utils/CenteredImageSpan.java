/*
 * Draws an image span centred vertically on its text line instead of sitting on the baseline.
 * getSize reports the drawable's right bound as the span's width and, when font metrics are passed
 * in, rewrites them so the line height fits the image. draw then moves the canvas so the image's
 * middle lands halfway between the ascent and the descent.
 */
package com.ralvadex.search.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 居中对齐ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Halfway point between ascent and descent around baseline y, minus half the drawable
        // height. Example: y=100, ascent=-30 and descent=8 give (108+70)/2=89, and a 40px-tall
        // drawable gives transY=69.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2; // 计算y方向的位移
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);  // 绘制图片位移一段距离
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Splits the drawable height around a quarter of the font height. Example: drawable 40
            // and font 20 give top=15 and bottom=25, so ascent=-25 and descent=15.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }
}
