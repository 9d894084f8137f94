/*
 * Draws an image span, built from a resource or a bitmap, centred vertically on the middle of the
 * text's font and followed by a fixed gap; getSize widens the line's font metrics so a tall icon
 * is not clipped, and draw places the icon by the same centring rule.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A label icon in front of a title (community, sticky, quality answer ...): drawn centred on the
 * text line, with 4dp of space after it.
 */
public class CommunityIconSpan extends ImageSpan {
    private final int gap;

    public CommunityIconSpan(Context context, int resourceId) {
        super(context, resourceId);
        // 4dp in pixels, truncated: a density of 2.75 gives 11.
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public CommunityIconSpan(Context context, Bitmap bitmap) {
        super(withBounds(new BitmapDrawable(context.getResources(), bitmap)));
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A BitmapDrawable starts with empty bounds; without its intrinsic size, getSize would report
     * only the gap and draw would paint nothing.
     */
    private static Drawable withBounds(Drawable d) {
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // Example: icon 40 high, font ascent -30, descent 8: half is 20 and center is -11, so
            // ascent becomes -31 and descent 9, just enough to hold the icon.
            int half = (rect.bottom - rect.top) / 2;
            int center = (font.descent + font.ascent) / 2;
            fm.ascent = Math.min(font.ascent, center - half);
            fm.top = fm.ascent;
            fm.descent = Math.max(font.descent, center + half);
            fm.bottom = fm.descent;
        }
        return rect.right + gap;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Baseline plus the font's centre offset, minus half the icon height, puts the icon's
        // middle on the text's middle; save and restore keep this translation from shifting later
        // drawing.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
