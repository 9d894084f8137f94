package com.ralvadex.chart.library.data;

/**
 * One bubble: its position, value and size.
 */
public class BubbleEntry extends Entry {
    private final float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
