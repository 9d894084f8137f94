/*
 * Replaces a span's characters with a fixed label drawn as centered text on a rounded-rectangle
 * background. The constructor converts size from sp, and height and padding from dp, to pixels,
 * then measures the label once. getSize returns that width and draw uses it, so the span ignores
 * the characters it covers. In draw, the pill is centered on the font box of the surrounding line
 * and the label is centered on the pill.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * 圆角背景span
 */
public class RoundBackgroundSpan extends ReplacementSpan {
    private int bgColor; // 背景颜色
    private int textColor;// 文字颜色
    private float textWidth;
    private float height;
    private float padding;

    private float textSize;
    private int radius;
    private String text;
    private Context context;

    /**
     * @param bgColor     背景颜色
     * @param txtColor    文字颜色
     * @param radius      圆角半径
     * @param size        文字大小
     * @param height      高度
     * @param paddingLeft 左边内补丁
     */
    public RoundBackgroundSpan(Context context, int size, int txtColor, int bgColor, int radius, int height, int paddingLeft, String text) {
        this.context = context;
        // textSize and padding must be set before measureText, which reads both.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft, context.getResources().getDisplayMetrics());
        this.bgColor = bgColor;
        textWidth = measureText(text);
        textColor = txtColor;
        // radius is used as given, in pixels, without conversion.
        this.radius = radius;
        this.text = text;
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
    }

    /**
     * 设置宽度，依照text内容及padding
     *
     * @param paint
     * @param text
     * @param start
     * @param end
     * @param fm
     * @return
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // fm is left as is, so the span never changes the line height.
        return (int) textWidth;
    }

    /**
     * 当文字的行高不一样时，保证圆角居中
     *
     * @param canvas 画布
     * @param paint  画笔
     * @param top    每一行起点
     * @param bottom 每一行终点
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Color and anti-aliasing are set on the paint passed in by the layout.
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        // The top of the font box is y + ascent, and half the gap between that box and the pill
        // height centers the pill. For example, ascent -30, descent 8 and height 24 put the pill
        // from y-23 to y+1.
        float top1 = y + (metrics.descent - metrics.ascent - height) / 2 + metrics.ascent;
        RectF rectF = new RectF(x, top1, x + textWidth, top1 + height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics1 = textPaint.getFontMetrics();
        float height1=metrics1.bottom-metrics1.top;
        // Centers this paint's top-to-bottom box inside the pill; subtracting the negative top
        // moves from the box top down to the baseline.
        float baseline = top1 + (height - height1) / 2 - metrics1.top;
        canvas.drawText(this.text, x + textWidth/2, baseline, textPaint);
    }

    /**
     * 测量所绘制文字
     *
     * @param text
     * @return
     */
    private float measureText(String text) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getTextBounds measures ink bounds, so the width is the glyphs' tight width plus padding
        // on both sides.
        return bounds.width() + padding * 2;
    }
}
