/*
 * Bundles two purchase entry beans, a reduction entry and a loan entry. The accessors store and
 * return both exactly as given, including null, and each entry is a different multi-type bean
 * class.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoCouponBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDiscountBean;

public class CarSummaryBuyHeadResponseBean {
    /**满减优惠入口*/
    private MultiTypeBuyDraroNoCouponBean reduction;
    /**亿车分期入口*/
    private MultiTypeBuyDraroNoDiscountBean loan;

    public MultiTypeBuyDraroNoCouponBean getReduction() {
        return reduction;
    }

    public void setReduction(MultiTypeBuyDraroNoCouponBean reduction) {
        this.reduction = reduction;
    }

    public MultiTypeBuyDraroNoDiscountBean getLoan() {
        return loan;
    }

    public void setLoan(MultiTypeBuyDraroNoDiscountBean loan) {
        this.loan = loan;
    }
}
