package com.ralvadex.news.widget;

import android.animation.TypeEvaluator;

/**
 * Slide-in evaluator of the publish grid: an ease-out that overshoots its end a little and settles
 * back, over the duration (in ms) set on it.
 */
public class GridSlideEvaluator implements TypeEvaluator<Number> {

    private static final float OVERSHOOT = 1.70158f;

    private float duration = 300f;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        float change = endValue.floatValue() - start;
        // Penner's back ease-out on time t of duration d, with t = fraction * d.
        float t = (fraction * duration) / duration - 1;
        return change * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + start;
    }
}
