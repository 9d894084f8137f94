/*
 * Holds one colour filter choice as three strings, an id, a display name and an RGB value, with
 * getters and setters.
 */
package com.ralvadex.carmodel.bean;

/**
 * A colour the pictures can be filtered by.
 */
public class CarImageFilterOfColorBean {
    private String colorId;
    private String colorName;
    /**
     * Stored as text; this class does no parsing or checking of the colour value.
     */
    private String colorRgb;

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorRgb() {
        return colorRgb;
    }

    public void setColorRgb(String colorRgb) {
        this.colorRgb = colorRgb;
    }
}
