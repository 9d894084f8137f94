package com.ralvadex.chart.library.data;

/**
 * One value on a radar chart's axis.
 */
public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
