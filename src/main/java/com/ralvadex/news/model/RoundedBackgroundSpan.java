/*
 * Span that paints its text range over a rounded-rectangle background. getSize reserves only the
 * measured text width, while draw fills a rect reaching PADDING beyond the text on every side and
 * then draws the text in its own color. The single RectF field is reset on every draw rather than
 * recreated.
 */
package com.ralvadex.news.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 文字圆角背景绘制
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private static int CORNER_RADIUS = ResourceUtils.dip2px(8);
    static int PADDING = ResourceUtils.dip2px(4);
    private int backgroundColor = 0;
    private int textColor = 0;
    RectF rect = new RectF(0, 0, 0, 0);

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // Example: at x = 10 with 50 px of text and PADDING = p, the rect spans 10 - p to 60 + p
        // across and top - p to bottom + p down, so it spills p past the line box on each side.
        int rectLeft = (int) (x - PADDING);
        int rectTop = top - PADDING;
        int rectRight = (int) (x + measureText(paint, text, start, end) + PADDING);
        int rectBottom = bottom + PADDING;
        rect.set(rectLeft, rectTop, rectRight, rectBottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        // The caller's paint keeps textColor after this call.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    /**
     * The width excludes padding and fm is left untouched, so neighbouring text and line height do
     * not make room for the background.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
}
