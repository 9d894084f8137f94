package com.ralvadex.chart.library.data;

/**
 * One value of a chart: its position on the x axis and its value y.
 */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
