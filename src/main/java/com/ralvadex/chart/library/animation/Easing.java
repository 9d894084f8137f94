/*
 * Maps animation progress from 0 to 1 into eased progress: Linear returns it unchanged, and
 * EaseInOutCubic starts and ends slowly, so 0.25 gives 0.0625.
 */
package com.ralvadex.chart.library.animation;

import android.animation.TimeInterpolator;

/**
 * The easing curves of a chart's entry animation.
 */
public enum Easing implements TimeInterpolator {
    Linear, EaseInOutCubic;

    @Override
    public float getInterpolation(float input) {
        if (this == Linear) {
            return input;
        }
        return input < 0.5f ? 4 * input * input * input : 1 - (float) Math.pow(-2 * input + 2, 3) / 2;
    }
}
