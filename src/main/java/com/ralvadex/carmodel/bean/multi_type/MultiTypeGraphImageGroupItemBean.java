/*
 * Holds one CarRelatedImageGroupBean behind a getter and setter. The field starts null and is
 * returned exactly as last set, with no copying.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;

public class MultiTypeGraphImageGroupItemBean {

    private CarRelatedImageGroupBean CarRelatedImageBean;

    public CarRelatedImageGroupBean getCarRelatedImageBean() {
        return CarRelatedImageBean;
    }

    public void setCarRelatedImageBean(CarRelatedImageGroupBean CarRelatedImageBean) {
        this.CarRelatedImageBean = CarRelatedImageBean;
    }

}
