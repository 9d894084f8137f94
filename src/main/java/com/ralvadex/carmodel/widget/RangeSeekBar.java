/*
 * The bar keeps two values, low and high, and maps them to x positions on a track inset by one
 * thumb radius (toX), and touches back to values (toValue). On ACTION_DOWN it picks which thumb
 * the gesture drags. Every move then updates only that thumb, bounded by the other, so low stays
 * at or below high. setRange resets both thumbs to the ends, and setValue clamps into the current
 * range, so the range must be set before the values.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range inside [rangeMin, rangeMax]. Dragging moves the thumb
 * nearest to the touch (never past the other one) and reports each change to the
 * OnRangeChangedListener; the OnTouchStateListener hears when a drag starts and, with the values
 * then chosen, when it ends. setValue moves the thumbs in code without a report.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar rangeSeekBar, float min, float max);
    }

    public interface OnTouchStateListener {
        void onTouchStart();

        void onTouchEnd(float min, float max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set once to 10dp. It gives the measured height and the track inset, so thumbs at either end
     * stay inside the view.
     */
    private final float thumbRadius;
    private float rangeMin = 0f;
    private float rangeMax = 100f;
    private float low = 0f;
    private float high = 100f;
    private boolean draggingLow;
    private OnRangeChangedListener rangeListener;
    private OnTouchStateListener touchListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeListener = listener;
    }

    public void setOnTouchStateListener(OnTouchStateListener listener) {
        this.touchListener = listener;
    }

    /**
     * min must be below max, since toX and toValue divide by their difference.
     */
    public void setRange(float min, float max) {
        rangeMin = min;
        rangeMax = max;
        low = min;
        high = max;
        invalidate();
    }

    public void setValue(float min, float max) {
        // The arguments are sorted and then clamped: with range 0..100, setValue(80, 20) gives low
        // 20 and high 80, and setValue(-10, 150) gives 0 and 100.
        low = clamp(Math.min(min, max));
        high = clamp(Math.max(min, max));
        invalidate();
    }

    public float getLowValue() {
        return low;
    }

    public float getHighValue() {
        return high;
    }

    private float clamp(float v) {
        return Math.max(rangeMin, Math.min(rangeMax, v));
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1, so toValue never divides by zero before layout, when the width is still 0.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float toX(float value) {
        // Example: with range 0..100, trackLeft 30 and trackWidth 300, the value 50 maps to x = 30
        // + 0.5 × 300 = 180.
        return trackLeft() + (value - rangeMin) / (rangeMax - rangeMin) * trackWidth();
    }

    private float toValue(float x) {
        // The inverse of toX, clamped so touches past either end snap to the range limits: with
        // the numbers above, x 10 gives about -6.7, which becomes 0.
        return clamp(rangeMin + (x - trackLeft()) / trackWidth() * (rangeMax - rangeMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus vertical padding; resolveSize lets an exact or
        // smaller parent spec win.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        paint.setColor(Color.parseColor("#3377FF"));
        // The blue segment between the thumbs is drawn over the grey track, then a thumb circle at
        // each end.
        canvas.drawLine(toX(low), cy, toX(high), cy, paint);
        canvas.drawCircle(toX(low), cy, thumbRadius, paint);
        canvas.drawCircle(toX(high), cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The low thumb is taken when the touch is nearer to low or left of it. When both
                // thumbs meet, a touch at or left of them takes low and one to the right takes
                // high, so they can be pulled apart: with low = high = 50, a touch at 60 takes the
                // high thumb.
                draggingLow = Math.abs(value - low) < Math.abs(value - high)
                        || (value < low) || (low == high && value <= low);
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (touchListener != null) {
                    touchListener.onTouchStart();
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied before onTouchEnd, so the listener gets the
                // final values.
                move(value);
                if (touchListener != null) {
                    touchListener.onTouchEnd(low, high);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        if (draggingLow) {
            // Each thumb stops at the other one, which keeps low ≤ high.
            low = Math.min(value, high);
        } else {
            high = Math.max(value, low);
        }
        invalidate();
        // Reported on every down, move and up, even when the value did not change.
        if (rangeListener != null) {
            rangeListener.onRangeChanged(this, low, high);
        }
    }
}
