/*
 * Extends CarItemBean with a brand flag and one image URL string.
 */
package com.ralvadex.carmodel.bean;

public class CarSerialArBean extends CarItemBean {

    private boolean isBrand;

    private String vrImg;

    /**
     * The white cover accessors read and write the vrImg field, so the white cover URL and vrImg
     * are the same value.
     */
    public String getWhiteCoverUrl() {
        return vrImg;
    }

    public void setWhiteCoverUrl(String vrImg) {
        this.vrImg = vrImg;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }
}
