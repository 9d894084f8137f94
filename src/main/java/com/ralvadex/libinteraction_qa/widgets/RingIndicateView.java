/*
 * Draws a ring where each item's arc sweeps its percent of 360 degrees clockwise from the top,
 * with a label placed just outside the middle of its arc. onDraw computes each label's bounds and
 * stores them in the item's rect; onTouchEvent hit-tests an ACTION_UP against those rects, so taps
 * only work once the items have been drawn. Arc colours cycle through COLORS by item index.
 */
package com.ralvadex.libinteraction_qa.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart of the question kinds: each item's arc is its percent of the ring, and its text
 * ("name percent%") stands outside the middle of its arc. A tap on an item's text tells the
 * listener its index.
 */
public class RingIndicateView extends View {
    /**
     * Six colours: item i uses COLORS[i % 6], so the seventh item reuses the first colour.
     */
    private static final int[] COLORS = {0xFF3377FF, 0xFFFE4B3A, 0xFFFFB200, 0xFF00C48C, 0xFF9B6CFF, 0xFF999999};
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every label: calcArcEndPointXY fills in the point that getPointF then returns.
     */
    private final CircleCalculate calculate = new CircleCalculate();
    private List<RingDataBean> items = new ArrayList<>();
    private OnRingClickListener listener;

    public interface OnRingClickListener {
        void onRingClick(int index);
    }

    public RingIndicateView(Context context) {
        this(context, null);
    }

    public RingIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        // Sizes are in dp scaled by density; at density 3 the stroke is 48 px and the text 36 px.
        arcPaint.setStrokeWidth(16 * density);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#222222"));
    }

    public void setItems(List<RingDataBean> items) {
        // null becomes an empty list, so onDraw and onTouchEvent can loop without a check.
        this.items = items == null ? new ArrayList<RingDataBean>() : items;
        invalidate();
    }

    public void setListener(OnRingClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A quarter of the smaller side leaves room for labels; a 400 by 300 view gives radius 75.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles run clockwise from 3 o'clock, so -90 starts the first arc at 12 o'clock.
        float start = -90;
        for (int i = 0; i < items.size(); i++) {
            RingDataBean item = items.get(i);
            // A percent of 25 sweeps 90 degrees.
            float sweep = 360f * item.percent / 100f;
            arcPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, false, arcPaint);
            // The mid-angle is brought into 0 to 360: start -90 with sweep 90 gives -45, plus 360
            // is 315.
            float middle = (start + sweep / 2 + 360) % 360;
            // The point sits one stroke width beyond the radius, outside the ring.
            calculate.calcArcEndPointXY(cx, cy, radius + arcPaint.getStrokeWidth(), middle);
            PointF point = calculate.getPointF();
            String text = item.text + " " + item.percent + "%";
            float width = textPaint.measureText(text);
            // A label left of the centre ends at the point and one right of it starts there, so
            // neither runs into the ring.
            float left = point.x < cx ? point.x - width : point.x;
            // Half the text size below the point centres the text on it vertically.
            float baseline = point.y + textPaint.getTextSize() / 2;
            canvas.drawText(text, left, baseline, textPaint);
            // Stored for onTouchEvent: from one text size above the baseline down to the descent.
            item.rect = new Rect((int) left, (int) (baseline - textPaint.getTextSize()), (int) (left + width), (int) (baseline + textPaint.descent()));
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taking ACTION_DOWN is what makes the view receive the later ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // When label rects overlap, the first matching item wins.
            for (int i = 0; i < items.size(); i++) {
                Rect rect = items.get(i).rect;
                if (rect != null && rect.contains((int) event.getX(), (int) event.getY())) {
                    listener.onRingClick(i);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
