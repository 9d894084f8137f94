/*
 * Groups car-image filter style entries under one model year, so a year's list of
 * CarImageFilterOfYearBean entries travels together with its int year, and clone gives a copy of
 * the whole group.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageFilterOfYearGroupBean implements Cloneable{
    private int carYear;
    private List<CarImageFilterOfYearBean> styleList;

    public int getCarYear() {
        return carYear;
    }

    public void setCarYear(int carYear) {
        this.carYear = carYear;
    }

    public List<CarImageFilterOfYearBean> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<CarImageFilterOfYearBean> styleList) {
        this.styleList = styleList;
    }

    /**
     * super.clone() is Object's shallow copy, so the clone gets the same styleList reference and
     * any change to that list shows in both objects.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
