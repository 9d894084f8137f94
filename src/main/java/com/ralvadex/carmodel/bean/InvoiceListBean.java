/*
 * Holds a trim name and two lists, priceList and commendList, each typed as
 * TransactionPriceTicketBean. The getters return the fields as stored, so both lists are null
 * until their setters run.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class InvoiceListBean {

    private String invoiceTrimName;

    public String getInvoiceTrimName() {
        return invoiceTrimName;
    }

    public void setInvoiceTrimName(String invoiceTrimName) {
        this.invoiceTrimName = invoiceTrimName;
    }

    public List<TransactionPriceTicketBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<TransactionPriceTicketBean> priceList) {
        this.priceList = priceList;
    }

    public List<TransactionPriceTicketBean> getCommendList() {
        return commendList;
    }

    public void setCommendList(List<TransactionPriceTicketBean> commendList) {
        this.commendList = commendList;
    }

    /**
     * These fields share their names with the String fields of InvoiceEncryptListBean but hold
     * typed lists, so the two classes cannot stand in for each other.
     */
    private List<TransactionPriceTicketBean> priceList;
    private List<TransactionPriceTicketBean> commendList;
}
