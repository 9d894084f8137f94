/*
 * Keeps per-year detail entries in yearList alongside a single year string.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carparam.CarSelectTypeDetailBeanOne;

import java.util.List;

public class CarSelectTypeDetailBean extends CarSelectBaseBean {
    public List<CarSelectTypeDetailBeanOne> yearList;
    public String year;
}
