/*
 * Wraps one list of invoice beans with a getter and setter; the list is stored as given and is
 * null until set.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A page of invoices.
 */
public class InvoceListResponseBean {
    private List<com.ralvadex.carmodel.bean.InvoiceListBean> list;

    public List<com.ralvadex.carmodel.bean.InvoiceListBean> getList() {
        return list;
    }

    public void setList(List<com.ralvadex.carmodel.bean.InvoiceListBean> list) {
        this.list = list;
    }
}
