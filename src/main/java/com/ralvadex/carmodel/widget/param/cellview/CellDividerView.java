/*
 * Column cell that draws a one-pixel vertical line on its own right edge, in a light grey colour
 * resource. It is a fixed-width vertical LinearLayout with dp padding; the transparent background
 * still counts as a drawable, so the layout does run onDraw.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class CellDividerView extends LinearLayout {
    public static int itemWidth = ResourceUtils.dp2px(130.0F);
    private Paint paint = new Paint();
    public CellDividerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
        int horizontal = ResourceUtils.dp2px(10.0F);
        int vertical = ResourceUtils.dp2px(12.0F);
        setPadding(horizontal, vertical, horizontal, vertical);
        paint.setColor(DrawableUtils.getColor(R.color.carmodel_c_E6E6E6));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width minus one keeps the line on the last pixel inside the view.
        canvas.drawLine(getWidth() - 1 , 0, getWidth() - 1, getHeight(), paint);
    }
}
