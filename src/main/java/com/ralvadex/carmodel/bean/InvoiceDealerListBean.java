/*
 * Wraps a list of common vendor beans and nothing else; the list is kept as passed in and is null
 * until set.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The dealers behind the invoices of a car.
 */
public class InvoiceDealerListBean {
    private List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list;

    public List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> getList() {
        return list;
    }

    public void setList(List<com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean> list) {
        this.list = list;
    }
}
