/*
 * Wraps a list of CarSerialArBean entries behind a getter and setter; the list stays null until
 * setList is called, and the setter stores the reference it is given.
 */
package com.ralvadex.carmodel.bean.database;

import com.ralvadex.carmodel.bean.CarSerialArBean;

import java.util.List;

public class CarModelArResponseBean {
    private List<CarSerialArBean> list;

    public List<CarSerialArBean> getList() {
        return list;
    }

    public void setList(List<CarSerialArBean> list) {
        this.list = list;
    }
}
