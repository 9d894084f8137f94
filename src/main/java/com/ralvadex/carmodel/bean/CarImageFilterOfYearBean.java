/*
 * Extends CarImageFilterStatusBean with one style's details: gear text, style id and name, sale
 * status, a price and two photo counts. Unlike the null-guarded beans nearby, these getters return
 * exactly what was stored, so string fields may be null.
 */
package com.ralvadex.carmodel.bean;

/**
 * 해당 년도하의 차량관련정보
 */

public class CarImageFilterOfYearBean extends CarImageFilterStatusBean {


    private String tranAndGearNum;
    private int styleId;
    private String styleName;
    private int saleStatus;
    /**
     * Stored as a double, so any rounding for display is up to the reader.
     */
    private double nowMsrp;
    /**
     * photoCount and colorPhotoCount are kept separately and both default to 0; no method derives
     * one from the other.
     */
    private int photoCount;
    private int colorPhotoCount;

    public String getTranAndGearNum() {
        return tranAndGearNum;
    }

    public void setTranAndGearNum(String tranAndGearNum) {
        this.tranAndGearNum = tranAndGearNum;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public double getNowMsrp() {
        return nowMsrp;
    }

    public void setNowMsrp(double nowMsrp) {
        this.nowMsrp = nowMsrp;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getColorPhotoCount() {
        return colorPhotoCount;
    }

    public void setColorPhotoCount(int colorPhotoCount) {
        this.colorPhotoCount = colorPhotoCount;
    }
}
