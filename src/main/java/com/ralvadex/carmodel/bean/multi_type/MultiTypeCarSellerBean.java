/*
 * Holds a CarModelSellCommonSellerBean together with an int from value and a bottom-line flag. The
 * flag starts true, so the line counts as shown unless setShowBottomLine(false) is called. The
 * from value defaults to 0, and the seller bean stays null until setBean is called.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;

public class MultiTypeCarSellerBean {
    private int from;
    private CarModelSellCommonSellerBean bean;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public CarModelSellCommonSellerBean getBean() {
        return bean;
    }

    public void setBean(CarModelSellCommonSellerBean bean) {
        this.bean = bean;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    private boolean showBottomLine = true;
}
