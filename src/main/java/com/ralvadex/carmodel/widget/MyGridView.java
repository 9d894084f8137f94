package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The calculator's option grids: as high as all their rows.
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
