/*
 * Wraps one list of live show entries, held by reference; the accessors getmList and setmList keep
 * the m prefix of the field name.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * The live shows row of the invoice home.
 */
public class InvoiceHomeItemLiveBean {
    private List<com.ralvadex.carmodel.bean.InvoiceLiveBean> mList;

    public List<com.ralvadex.carmodel.bean.InvoiceLiveBean> getmList() {
        return mList;
    }

    public void setmList(List<com.ralvadex.carmodel.bean.InvoiceLiveBean> mList) {
        this.mList = mList;
    }
}
