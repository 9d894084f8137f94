/*
 * Wraps a single CarRelatedImageBean, the same type the hide item holds, through a getter and
 * setter with no checks or defaults.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageBean;

public class MultiTypeImageGroupItemBean {

    private CarRelatedImageBean CarRelatedImageBean;

    public CarRelatedImageBean getCarRelatedImageBean() {
        return CarRelatedImageBean;
    }

    public void setCarRelatedImageBean(CarRelatedImageBean CarRelatedImageBean) {
        this.CarRelatedImageBean = CarRelatedImageBean;
    }

}
