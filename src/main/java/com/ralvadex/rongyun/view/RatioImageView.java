/*
 * Image view that can fix its height from its width by a ratio and clips its drawing to a rounded
 * rectangle. Both values come from XML attributes, and setRatio changes the ratio at runtime and
 * triggers a new layout.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.rongyun.R;

public class RatioImageView extends AppCompatImageView {
    /**
     * Width divided by height; a value of 0 or below keeps the normal ImageView measuring.
     */
    private float ratio = 0;
    /**
     * Corner radius in pixels for the clip; it stays 0 when the view is built without attributes.
     */
    private float cornerRadius = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.rong_ratioImageView, defStyleAttr, 0);
            ratio = typedArray.getFloat(R.styleable.rong_ratioImageView_rong_siv_ratio, 0f);
            // When attributes are given but the round attribute is not set, the radius defaults to
            // 30.
            cornerRadius = typedArray.getFloat(R.styleable.rong_ratioImageView_rong_siv_round, 30f);
            // The TypedArray must be recycled after reading.
            typedArray.recycle();
        }
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (ratio > 0) {
            // Height is width / ratio, truncated, so width 300 with ratio 1.5 gives height 200.
            // Only the size of the width spec is used, whatever its mode, and the height spec is
            // ignored.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The clip uses the measured size, so the rounded corners follow the ratio-derived height.
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout makes onMeasure run again so the new ratio takes effect.
        requestLayout();
    }
}
