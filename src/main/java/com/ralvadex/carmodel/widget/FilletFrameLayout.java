/*
 * A FrameLayout that reads an integer attribute, default 0, into radiusIsAll when built and lets
 * setAll replace it; children are drawn by FrameLayout itself.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;

public class FilletFrameLayout extends FrameLayout {
     private int radiusIsAll;


    public FilletFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t=context.obtainStyledAttributes(attrs, R.styleable.carmodel_kobei);
        radiusIsAll=t.getInt(R.styleable.carmodel_kobei_carmodel_radius_isall,0);
        t.recycle();
    }

    /**
     * Assigns only when the value differs; it requests no redraw or new layout.
     */
    public void setAll(int all){
        if(radiusIsAll!=all){
            radiusIsAll=all;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }
}
