/*
 * Wraps one TransactionPriceTicketBean behind a getter and setter; the getter returns the stored
 * reference, or null if none was set.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;

public class InvoiceHomeItemBean {
    private TransactionPriceTicketBean mTicketBean;

    public TransactionPriceTicketBean getTicketBean() {
        return mTicketBean;
    }

    public void setTicketBean(TransactionPriceTicketBean mTicketBean) {
        this.mTicketBean = mTicketBean;
    }
}
