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
    private boolean drawFilled;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawHorizontalHighlight = true;
    private float lineWidth = 1f;
    private int circleColor;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private Drawable fillDrawable;
    private int fillColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** Same as setMode. */
    public void O000000o(Mode mode) {
        this.mode = mode;
    }

    /** Same as setDrawFilled. */
    public void O0000O0o(boolean filled) {
        drawFilled = filled;
    }

    /** Same as setDrawCircles. */
    public void O00000oO(boolean draw) {
        drawCircles = draw;
    }

    /** Same as setDrawCircleHole. */
    public void O0000OOo(boolean draw) {
        drawCircleHole = draw;
    }

    /** Same as setDrawHorizontalHighlightIndicator. */
    public void O0000Oo0(boolean draw) {
        drawHorizontalHighlight = draw;
    }

    /** Same as setLineWidth, in dp. */
    public void O0000Oo(float width) {
        lineWidth = width;
    }

    /** Same as setCircleColor. */
    public void O00000Oo(int color) {
        circleColor = color;
    }

    /** Same as setCircleRadius, in dp. */
    public void O00000oo(float radius) {
        circleRadius = radius;
    }

    /** Same as setCircleHoleRadius, in dp. */
    public void O0000OOo(float radius) {
        circleHoleRadius = radius;
    }

    /** Same as setFillDrawable. */
    public void O000000o(Drawable drawable) {
        fillDrawable = drawable;
    }

    /** Same as setFillColor. */
    public void O0000o00(int color) {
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
