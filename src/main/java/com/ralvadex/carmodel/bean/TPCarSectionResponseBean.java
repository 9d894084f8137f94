/*
 * Top of the city, year, group, car hierarchy: a private list of TPCarCitySectionBean behind a
 * getter and setter that store and return it unchanged.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TPCarSectionResponseBean {
    private List<TPCarCitySectionBean> list;

    public List<TPCarCitySectionBean> getList() {
        return list;
    }

    public void setList(List<TPCarCitySectionBean> list) {
        this.list = list;
    }
}
