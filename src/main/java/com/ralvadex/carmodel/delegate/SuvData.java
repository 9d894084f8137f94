package com.ralvadex.carmodel.delegate;

/**
 * The off-road figures of an SUV: wading depth, the three angles and the ground clearance, as
 * the parameter server writes them.
 */
public class SuvData {
    public String maxPaddleDepth;
    public String nearCorner;
    public String passCorner;
    public String gapFromEarth;
    public String awayCorner;
}
