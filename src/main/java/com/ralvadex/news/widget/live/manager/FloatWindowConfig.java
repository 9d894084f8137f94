/*
 * Holds presentation settings for a floating window: an animation interpolator and duration,
 * whether it hides itself, x and y offsets, a corner radius and whether it can be dragged. Each
 * setter stores its argument and returns the same instance, so several settings can be chained in
 * one expression. Getters read the fields back unchanged.
 */
package com.ralvadex.news.widget.live.manager;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public class FloatWindowConfig {

    private TimeInterpolator interpolator;
    private long duration;
    private boolean autoHide;
    private int yOffset;
    private int xOffset;
    private int radius;
    private boolean draggable;

    /**
     * A new instance starts with a decelerating interpolator, a duration of 300 and auto-hide off.
     * Offsets and radius stay 0 and dragging stays off by Java field defaults until a setter runs.
     */
    public FloatWindowConfig() {
        interpolator = new DecelerateInterpolator();
        duration = 300;
        autoHide = false;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    /**
     * The interpolator is stored as given; nothing here rejects null.
     */
    public FloatWindowConfig setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public FloatWindowConfig setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public int getYOffset() {
        return yOffset;
    }

    public FloatWindowConfig setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public int getXOffset() {
        return xOffset;
    }

    public FloatWindowConfig setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }


    public int getRadius() {
        return radius;
    }

    public FloatWindowConfig setRadius(int radius) {
        this.radius = radius;
        return this;
    }


    public boolean isDraggable() {
        return draggable;
    }

    public FloatWindowConfig setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    public FloatWindowConfig setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

}
