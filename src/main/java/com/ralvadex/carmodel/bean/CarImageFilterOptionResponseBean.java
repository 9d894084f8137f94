/*
 * Holds the two colour lists offered when filtering pictures, colorList and innerColorList, which
 * share one element type. Each list is read and replaced whole through its getter and setter, with
 * no copying or checks.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The filter options of the pictures: the colours.
 */
public class CarImageFilterOptionResponseBean {
    private List<CarImageFilterOfColorBean> colorList;
    private List<CarImageFilterOfColorBean> innerColorList;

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
