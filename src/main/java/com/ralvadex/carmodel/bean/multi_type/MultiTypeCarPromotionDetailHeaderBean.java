/*
 * Pairs a NewsInfoBean from PromotionDetailResponseBean with a CarModelCommonVendorBean, each
 * behind its own getter and setter. The two are independent: setting one leaves the other
 * untouched. Either one reads back as null until it is set, so a header built with only one setter
 * call holds null in the other field.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

public class MultiTypeCarPromotionDetailHeaderBean {
    private PromotionDetailResponseBean.NewsInfoBean newsInfo;
    private CarModelCommonVendorBean vendorBean;

    public PromotionDetailResponseBean.NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public void setNewsInfo(PromotionDetailResponseBean.NewsInfoBean newsInfo) {
        this.newsInfo = newsInfo;
    }

    public CarModelCommonVendorBean getVendorBean() {
        return vendorBean;
    }

    public void setVendorBean(CarModelCommonVendorBean vendorBean) {
        this.vendorBean = vendorBean;
    }
}
