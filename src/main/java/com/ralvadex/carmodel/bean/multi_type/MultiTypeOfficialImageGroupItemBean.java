/*
 * Wraps one CarRelatedImageGroupBean through a getter and setter. Its shape matches
 * MultiTypeGraphImageGroupItemBean, and the two differ only by class type.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;

public class MultiTypeOfficialImageGroupItemBean {

    private CarRelatedImageGroupBean CarRelatedImageBean;

    public CarRelatedImageGroupBean getCarRelatedImageBean() {
        return CarRelatedImageBean;
    }

    public void setCarRelatedImageBean(CarRelatedImageGroupBean CarRelatedImageBean) {
        this.CarRelatedImageBean = CarRelatedImageBean;
    }
}
