package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

/**
 * Holds the same vendor bean as MultiTypeBuyDraroNoDealerBean, but without the seller content flag.
 */
public class MultiTypeCarStyleDraroNoDealerBean {

    public CarModelCommonVendorBean getBean() {
        return bean;
    }

    public void setBean(CarModelCommonVendorBean bean) {
        this.bean = bean;
    }

    private CarModelCommonVendorBean bean;
}
