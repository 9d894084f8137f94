/*
 * Wraps a private list of TransactionPriceTicketCityBean; the getter returns the stored reference,
 * which is null until set.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TransactionPriceTicketCityResponseBean {
    private List<TransactionPriceTicketCityBean> list;

    public List<TransactionPriceTicketCityBean> getList() {
        return list;
    }

    public void setList(List<TransactionPriceTicketCityBean> list) {
        this.list = list;
    }
}
