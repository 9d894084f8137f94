/*
 * Wraps a private list of TransactionPriceTicketBean behind a getter and setter that pass the list
 * reference through unchanged.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class TransactionPriceTicketResponseBean {

    private List<TransactionPriceTicketBean> list;

    public List<TransactionPriceTicketBean> getList() {
        return list;
    }

    public void setList(List<TransactionPriceTicketBean> list) {
        this.list = list;
    }
}
