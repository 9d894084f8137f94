/*
 * Wraps one InvoiceRecommendBean from InvoceRecommendListResponseBean behind accessors named like
 * those in InvoiceHomeItemBean; the stored reference is returned as is, and it is null when unset.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.InvoceRecommendListResponseBean;

public class InvoiceHomeRecommendItemBean {
    private InvoceRecommendListResponseBean.InvoiceRecommendBean mTicketBean;

    public InvoceRecommendListResponseBean.InvoiceRecommendBean getTicketBean() {
        return mTicketBean;
    }

    public void setTicketBean(InvoceRecommendListResponseBean.InvoiceRecommendBean mTicketBean) {
        this.mTicketBean = mTicketBean;
    }
}
