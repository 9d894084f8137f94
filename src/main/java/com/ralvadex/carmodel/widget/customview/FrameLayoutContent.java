package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the car model page's tab bar: its content counts as shown while the frame is
 * visible on screen.
 */
public class FrameLayoutContent extends FrameLayout {

    public FrameLayoutContent(Context context) {
        super(context);
    }

    public FrameLayoutContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isContentShown() {
        return isShown() && getChildCount() > 0;
    }
}
