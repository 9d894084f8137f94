/*
 * Pairs a list of common vendor beans with an int flag and only stores and returns them. An unset
 * flag reads 0 and an unset list reads null, so readers must handle a null list.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The dealers of a series; flag 0 means none, 1 dealers of other cities.
 */
public class CarSerialVendorListResponseBean {
    private int flag;
    private List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> getList() {
        return list;
    }

    public void setList(List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list) {
        this.list = list;
    }
}
