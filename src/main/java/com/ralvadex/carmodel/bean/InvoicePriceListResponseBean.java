/*
 * Holds a trim name and two lists encoded as strings. Each getter returns an empty string in place
 * of null. Only invoiceTrimName has a setter, and it also maps null to an empty string.
 */
package com.ralvadex.carmodel.bean;

public class InvoicePriceListResponseBean {

    private String invoiceTrimName;
    private String priceList;
    private String commendList;

    public String getPriceList() {
        return priceList == null ? "" : priceList;
    }

    public String getCommendList() {
        return commendList == null ? "" : commendList;
    }

    public String getInvoiceTrimName() {
        return invoiceTrimName == null ? "" : invoiceTrimName;
    }

    public void setInvoiceTrimName(String invoiceTrimName) {
        this.invoiceTrimName = invoiceTrimName == null ? "" : invoiceTrimName;
    }
}
