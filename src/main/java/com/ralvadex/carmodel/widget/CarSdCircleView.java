/*
 * Draws one disc of configurable radius, either in a single colour or split into an upper half in
 * the first colour and a lower half in the second. Colours come as strings from XML attributes or
 * setColors and are parsed with Color.parseColor, which throws on text it cannot read. Whether
 * secondPaint exists picks the drawing mode, and null means a full circle.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.carmodel.R;

public class CarSdCircleView extends View {

    private float radius;
    private Paint fillPaint;
    private String colorFirst;
    private String colorSecond;
    private Paint secondPaint;
    private RectF arcRect;

    public CarSdCircleView(Context context) {
        super(context, null);
        initAttrs(context, null);
    }

    public CarSdCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public CarSdCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // A missing radius attribute falls back to 12 raw pixels, not 12 dp. If the first colour
        // attribute is absent, fillPaint keeps Paint's default opaque black.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.carmodel_CarSdCircleView);
        radius = typedArray.getDimensionPixelSize(R.styleable.carmodel_CarSdCircleView_carmodel_sd_circle_radius,
                12);
        colorFirst = typedArray.getString(R.styleable
                .carmodel_CarSdCircleView_carmodel_sd_circle_color_first);
        colorSecond = typedArray.getString(R.styleable
                .carmodel_CarSdCircleView_carmodel_sd_circle_color_second);
        typedArray.recycle();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        if (!TextUtils.isEmpty(colorFirst)) {
            fillPaint.setColor(Color.parseColor(colorFirst));
        }
        fillPaint.setStyle(Paint.Style.FILL);

        // secondPaint and arcRect are created together and only when a second colour is given, so
        // onDraw can use arcRect whenever secondPaint is non-null.
        if (!TextUtils.isEmpty(colorSecond)) {
            secondPaint = new Paint();
            secondPaint.setAntiAlias(true);
            secondPaint.setColor(Color.parseColor(colorSecond));
            secondPaint.setStyle(Paint.Style.FILL);
            arcRect = new RectF();
        }
    }

    /**
     * colorFirst must be parseable. An empty or null second colour drops secondPaint, which
     * switches onDraw back to a full circle. invalidate then schedules a redraw with the new
     * colours.
     */
    public void setColors(@NonNull String colorFirst, @Nullable String colorSecond) {
        this.colorFirst = colorFirst;
        this.colorSecond = colorSecond;
        fillPaint.setColor(Color.parseColor(this.colorFirst));
        if (!TextUtils.isEmpty(colorSecond)) {
            if (secondPaint == null) {
                secondPaint = new Paint();
                secondPaint.setAntiAlias(true);
                secondPaint.setStyle(Paint.Style.FILL);
                arcRect = new RectF();
            }
            secondPaint.setColor(Color.parseColor(this.colorSecond));
        } else {
            secondPaint = null;
        }
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (secondPaint == null) {
            // The centre uses half the width on both axes, so a view taller than it is wide draws
            // the disc near its top. width / 2 is integer division, so a width of 25 gives 12.
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, radius, fillPaint);
        } else {
            arcRect.left = getWidth() / 2 - radius;
            arcRect.top = getWidth() / 2 - radius;
            arcRect.right = getWidth() / 2 + radius;
            arcRect.bottom = getWidth() / 2 + radius;
            // Angles run clockwise from the right, so a start of 180 with a sweep of 180 is the
            // upper half. With useCenter false and a fill paint, the chord closes each arc into a
            // half disc.
            canvas.drawArc(arcRect, 180, 180, false, fillPaint);
            canvas.drawArc(arcRect, 0, 180, false, secondPaint);
        }
    }
}
