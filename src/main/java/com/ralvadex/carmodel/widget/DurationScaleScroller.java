/*
 * Scroller that multiplies the duration of every startScroll call by a settable factor, and leaves
 * distances and interpolation to the base class.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller {
    /**
     * The default of 1 keeps durations unchanged until setDurationScale is called.
     */
    private double durationScale = 1;

    public DurationScaleScroller(Context context) {
        super(context);
    }

    public DurationScaleScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double s) {
        durationScale = s;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int: 250 ms with a scale of 1.5 becomes 375 ms, and 1 ms
        // with a scale of 0.5 becomes 0.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationScale));
    }

}
