/*
 * Pairs an InvoiceAroundCityBean with a selection flag. The flag starts false and changes only
 * through setSelected, and the city bean stays null until setAroundBean is called.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;

public class InvoicePriceCityBean {
    private boolean isSelected;
    private InvoiceAroundCityBean mAroundBean;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public InvoiceAroundCityBean getAroundBean() {
        return mAroundBean;
    }

    public void setAroundBean(InvoiceAroundCityBean mAroundBean) {
        this.mAroundBean = mAroundBean;
    }
}
