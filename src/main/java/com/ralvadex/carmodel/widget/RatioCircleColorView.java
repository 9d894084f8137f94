/*
 * setCircleColor turns a colour string into one or two colours through parseColors, stores the
 * diameter and asks for a new layout. onMeasure asks for the diameter plus padding. onDraw fills a
 * circle sized to the smaller side of the content box: in one colour, or in two halves with the
 * first colour on the left, then adds a white ring if one was asked for.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch: a circle of the given diameter (pixels) filled with a car colour, split into
 * halves when the colour names two ("#FFFFFF,#000000"), optionally ringed white. A colour may be
 * given as "#RRGGBB", "RRGGBB" or "r,g,b"; one that can't be read draws grey.
 */
public class RatioCircleColorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int[] colors = {Color.LTGRAY};
    /**
     * With diameter 0 the view asks only for its padding, unless the parent forces a size.
     */
    private int diameter;
    private boolean needWhiteStroke;

    public RatioCircleColorView(Context context) {
        super(context);
    }

    public RatioCircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsNeedWhiteStroke(boolean needWhiteStroke) {
        this.needWhiteStroke = needWhiteStroke;
        invalidate();
    }

    /**
     * Does the same as setCircleColor.
     */
    public void setColor(String rgb, int diameter) {
        setCircleColor(rgb, diameter);
    }

    public void setCircleColor(String rgb, int diameter) {
        this.colors = parseColors(rgb);
        this.diameter = diameter;
        // requestLayout is needed because the diameter changes the measured size; invalidate alone
        // would only repaint.
        requestLayout();
        invalidate();
    }

    static int[] parseColors(String rgb) {
        if (rgb == null || rgb.trim().isEmpty()) {
            return new int[]{Color.LTGRAY};
        }
        String s = rgb.trim();
        // Commas, pipes and semicolons all separate parts: "#FFFFFF|#000000" gives two parts.
        String[] parts = s.split("[,|;]");
        // Only three parts with no '#' are tried as r,g,b: "255, 0, 0" gives red. If any part
        // isn't an integer, the parts are read as colours below.
        if (parts.length == 3 && !s.contains("#")) {
            try {
                return new int[]{Color.rgb(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim()))};
            } catch (NumberFormatException ignored) {
                // not r,g,b: read as colour names below
            }
        }
        // Parts after the second are ignored: "#FF0000,#00FF00,#0000FF" draws red and green
        // halves.
        int count = Math.min(parts.length, 2);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            String p = parts[i].trim();
            try {
                // A missing '#' is added, so "FF0000" reads as "#FF0000". A part that can't be
                // read turns grey on its own, without greying the other half.
                result[i] = Color.parseColor(p.startsWith("#") ? p : "#" + p);
            } catch (IllegalArgumentException e) {
                result[i] = Color.LTGRAY;
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = diameter + getPaddingLeft() + getPaddingRight();
        int h = diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using the smaller content side keeps the swatch round when the view is stretched.
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.FILL);
        if (colors.length == 1) {
            paint.setColor(colors[0]);
            canvas.drawOval(oval, paint);
        } else {
            paint.setColor(colors[0]);
            // Arcs start at 3 o'clock and sweep clockwise, so 90 to 270 fills the left half with
            // the first colour and 270 to 90 fills the right half with the second.
            canvas.drawArc(oval, 90, 180, true, paint);
            paint.setColor(colors[1]);
            canvas.drawArc(oval, 270, 180, true, paint);
        }
        if (needWhiteStroke) {
            paint.setStyle(Paint.Style.STROKE);
            // The ring is 1/20 of the size but at least 1 px: a 40 px swatch gets a 2 px ring.
            paint.setStrokeWidth(Math.max(1, size / 20f));
            paint.setColor(Color.WHITE);
            canvas.drawOval(oval, paint);
        }
    }
}
