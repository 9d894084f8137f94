package com.ralvadex.carmodel.bean;

/**
 * priceList and commendList are single strings here, while InvoiceListBean holds the same names as
 * lists of TransactionPriceTicketBean.
 */
public class InvoiceEncryptListBean {

    private String invoiceTrimName;
    private String priceList;
    private String commendList;

    public String getInvoiceTrimName() {
        return invoiceTrimName;
    }

    public void setInvoiceTrimName(String invoiceTrimName) {
        this.invoiceTrimName = invoiceTrimName;
    }

    public String getPriceList() {
        return priceList;
    }

    public void setPriceList(String priceList) {
        this.priceList = priceList;
    }

    public String getCommendList() {
        return commendList;
    }

    public void setCommendList(String commendList) {
        this.commendList = commendList;
    }
}
