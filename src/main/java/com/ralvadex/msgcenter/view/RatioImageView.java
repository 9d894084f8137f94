/*
 * Image view that can force its height from its width and clips its content to a rounded
 * rectangle. The width-to-height ratio and the corner radius come from XML attributes, and the
 * ratio can also be set at runtime. onMeasure applies the ratio. onDraw clips to the measured
 * bounds before ImageView draws.
 */
package com.ralvadex.msgcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.msgcenter.R;

public class RatioImageView extends AppCompatImageView {

    private float ratio = 0;
    private float cornerRadius = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr);
    }

    /**
     * Reads the ratio (default 0, meaning no forced height) and the corner radius (default 30 when
     * attributes exist). The context-only constructor skips this, so both stay 0 there.
     * setWillNotDraw(false) makes sure onDraw runs for the clip.
     */
    private void applyAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.msg_ratioImageView, defStyle, 0);
            ratio = a.getFloat(R.styleable.msg_ratioImageView_msg_siv_ratio, 0);
            cornerRadius = a.getFloat(R.styleable.msg_ratioImageView_msg_siv_round, 30f);
            a.recycle();
        }
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width divided by ratio. For example, a width of 300 with ratio 1.5 gives a
        // height of 200. The width spec size is used whatever its mode, and the incoming height
        // spec is ignored.
        if (ratio > 0.0f) {
            int newHeightSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(newHeightSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip uses the measured size. With cornerRadius 0 it is a plain rectangle.
        Path path = new Path();
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout is needed because the ratio only takes effect in onMeasure.
        requestLayout();
    }
}
