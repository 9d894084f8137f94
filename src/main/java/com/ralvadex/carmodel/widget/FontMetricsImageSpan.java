/*
 * ImageSpan that sizes the line metrics to its drawable and draws the drawable centred between the
 * line's top and bottom. getSize rewrites the ascent and descent the layout uses for line height,
 * and draw then centres the drawable inside that line box.
 */
package com.ralvadex.carmodel.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan的扩展类，自定义文字与图片的间距
 * 调整图片的上下位置关系，使其垂直居中
 */
public class FontMetricsImageSpan extends ImageSpan {

    public FontMetricsImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fmi != null) {
            Paint.FontMetricsInt fm_p = paint.getFontMetricsInt();
            int fontHeight = fm_p.bottom - fm_p.top; //此时系统计算出来的行高
            int drH = rect.bottom - rect.top;//drawable高度
            //只考虑上下关系
            int top = drH / 2 - fontHeight / 4;//文字基线到行底部高度
            int bottom = drH / 2 + fontHeight / 4;//行高顶部到文字基线高度

            fmi.ascent = -bottom;
            fmi.top = fmi.ascent;
            fmi.bottom = top;
            fmi.descent = top;
        }
        // The width reported to the layout is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        //这里的top + ((bottom - top) - d.getBounds().bottom) / 2表示居中显示
        canvas.translate(x, top + ((bottom - top) - d.getBounds().bottom) / 2);
        d.draw(canvas);
        canvas.restore();
    }
}
