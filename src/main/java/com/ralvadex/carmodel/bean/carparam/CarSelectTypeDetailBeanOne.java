/*
 * A named group of CarSelectTypeDetailBeanTwo entries, built on CarSelectBaseBean.
 */
package com.ralvadex.carmodel.bean.carparam;

import com.ralvadex.carmodel.bean.CarSelectBaseBean;

import java.util.List;

public class CarSelectTypeDetailBeanOne extends CarSelectBaseBean {
    public String name;
    public List<CarSelectTypeDetailBeanTwo> carList;
}
