/*
 * Adds the line-specific drawing settings to a data set: drawing mode, fill, dot and hole sizes,
 * line width, and whether a horizontal highlight line shows. Dot and fill colours fall back to the
 * set's own colour until one is given.
 */
package com.ralvadex.chart.library.data;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A line through its entries, with dots on them and the area under it filled if asked.
 */
public class LineDataSet extends DataSet<Entry> {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    /**
     * Off by default, while dots, their holes and the horizontal highlight line are on.
     */
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawHorizontalHighlight = true;
    private float lineWidth = 1f;
    /**
     * 0, the default, stands for no colour of its own: getCircleColor then returns the set colour.
     */
    private int circleColor;
    private float circleRadius = 4f;
    /**
     * The defaults of 4 and 2 dp leave a 2 dp ring around each hole.
     */
    private float circleHoleRadius = 2f;
    private Drawable fillDrawable;
    /**
     * Same rule as circleColor: 0 makes getFillColor fall back to the set colour.
     */
    private int fillColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setDrawCircleHole(boolean draw) {
        drawCircleHole = draw;
    }

    public void setDrawHorizontalHighlightIndicator(boolean draw) {
        drawHorizontalHighlight = draw;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    /** In dp. */
    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public boolean isDrawCircles() {
        return drawCircles;
    }

    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }

    public boolean isDrawHorizontalHighlight() {
        return drawHorizontalHighlight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * After setColor(red) alone this gives red; after setCircleColor(blue) it gives blue whatever
     * the set colour is; setCircleColor(0) goes back to red.
     */
    public int getCircleColor() {
        return circleColor == 0 ? getColor() : circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public int getFillColor() {
        return fillColor == 0 ? getColor() : fillColor;
    }
}
