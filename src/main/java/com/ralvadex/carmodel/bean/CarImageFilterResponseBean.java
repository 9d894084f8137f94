/*
 * Carries the choices for a car-image filter screen as six lists: two of year groups, each holding
 * its own style entries, and four of colors, with each "off" list paired beside a plain list of
 * the same element type. Getters and setters only store and return references, so every list stays
 * null until set, and callers share the very list they pass in.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageFilterResponseBean {

    /**
     * Year groups, each a year with its own style list, have the same shape as offCarYearList
     * below.
     */
    private List<CarImageFilterOfYearGroupBean> carYearList;
    private List<CarImageFilterOfYearGroupBean> offCarYearList;
    /**
     * colorList and innerColorList use the same CarImageFilterOfColorBean type as their off
     * counterparts below.
     */
    private List<CarImageFilterOfColorBean> colorList;
    private List<CarImageFilterOfColorBean> innerColorList;
    private List<CarImageFilterOfColorBean> offColorList;
    private List<CarImageFilterOfColorBean> offInnerColorList;

    public List<CarImageFilterOfColorBean> getOffColorList() {
        return offColorList;
    }

    public void setOffColorList(List<CarImageFilterOfColorBean> offColorList) {
        this.offColorList = offColorList;
    }

    public List<CarImageFilterOfColorBean> getOffInnerColorList() {
        return offInnerColorList;
    }

    public void setOffInnerColorList(List<CarImageFilterOfColorBean> offInnerColorList) {
        this.offInnerColorList = offInnerColorList;
    }

    public List<CarImageFilterOfYearGroupBean> getCarYearList() {
        return carYearList;
    }

    public void setCarYearList(List<CarImageFilterOfYearGroupBean> carYearList) {
        this.carYearList = carYearList;
    }

    public List<CarImageFilterOfYearGroupBean> getOffCarYearList() {
        return offCarYearList;
    }

    public void setOffCarYearList(List<CarImageFilterOfYearGroupBean> offCarYearList) {
        this.offCarYearList = offCarYearList;
    }

    public List<CarImageFilterOfColorBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<CarImageFilterOfColorBean> colorList) {
        this.colorList = colorList;
    }

    public List<CarImageFilterOfColorBean> getInnerColorList() {
        return innerColorList;
    }

    public void setInnerColorList(List<CarImageFilterOfColorBean> innerColorList) {
        this.innerColorList = innerColorList;
    }
}
