/*
 * Holds a CarModelCommonVendorBean plus a flag for showing seller content. The flag defaults to
 * true, so seller content counts as shown unless setShowSellerContent(false) is called. The vendor
 * bean is null until setBean is called.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeBuyDraroNoDealerBean {

    public CarModelCommonVendorBean getBean() {
        return bean;
    }

    public void setBean(CarModelCommonVendorBean bean) {
        this.bean = bean;
    }

    private CarModelCommonVendorBean bean;

    public boolean isShowSellerContent() {
        return isShowSellerContent;
    }

    public void setShowSellerContent(boolean showSellerContent) {
        isShowSellerContent = showSellerContent;
    }

    private boolean isShowSellerContent = true;
}
