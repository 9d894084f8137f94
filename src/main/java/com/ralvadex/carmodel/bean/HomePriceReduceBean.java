/*
 * Wraps the price-reduction list typed by HomeHeaderBean's nested PriceReduceListBean.
 * getPriceReduceList returns null until a list is set.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class HomePriceReduceBean {
    private List<HomeHeaderBean.PriceReduceListBean> priceReduceList;

    public List<HomeHeaderBean.PriceReduceListBean> getPriceReduceList() {
        return priceReduceList;
    }

    public void setPriceReduceList(List<HomeHeaderBean.PriceReduceListBean> priceReduceList) {
        this.priceReduceList = priceReduceList;
    }
}
