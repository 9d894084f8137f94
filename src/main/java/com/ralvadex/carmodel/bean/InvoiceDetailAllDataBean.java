/*
 * Groups four beans so that one object can be passed around in their place. The only constructor
 * takes all four, and each may later be replaced through its setter. No getter substitutes a
 * default, so any argument given as null comes back as null.
 */
package com.ralvadex.carmodel.bean;

public class InvoiceDetailAllDataBean {
    private InvoiceDetailBean invoiceDetailBean;
    private InvoiceDealerListBean invoiceDealerListBean;
    /**
     * The field named invoiceListBean holds an InvoiceEncryptListBean, whose priceList and
     * commendList are plain strings, not the typed lists of InvoiceListBean.
     */
    private InvoiceEncryptListBean invoiceListBean;
    private InvoiceRecommendBean invoiceRecommendBean;

    public InvoiceDetailAllDataBean(InvoiceDetailBean invoiceDetailBean, InvoiceDealerListBean invoiceDealerListBean, InvoiceEncryptListBean invoiceListBean, InvoiceRecommendBean invoiceRecommendBean) {
        this.invoiceDetailBean = invoiceDetailBean;
        this.invoiceDealerListBean = invoiceDealerListBean;
        this.invoiceListBean = invoiceListBean;
        this.invoiceRecommendBean = invoiceRecommendBean;
    }

    public InvoiceDetailBean getInvoiceDetailBean() {
        return invoiceDetailBean;
    }

    public void setInvoiceDetailBean(InvoiceDetailBean invoiceDetailBean) {
        this.invoiceDetailBean = invoiceDetailBean;
    }

    public InvoiceDealerListBean getInvoiceDealerListBean() {
        return invoiceDealerListBean;
    }

    public void setInvoiceDealerListBean(InvoiceDealerListBean invoiceDealerListBean) {
        this.invoiceDealerListBean = invoiceDealerListBean;
    }

    public InvoiceEncryptListBean getInvoiceListBean() {
        return invoiceListBean;
    }

    public void setInvoiceListBean(InvoiceEncryptListBean invoiceListBean) {
        this.invoiceListBean = invoiceListBean;
    }

    public InvoiceRecommendBean getInvoiceRecommendBean() {
        return invoiceRecommendBean;
    }

    public void setInvoiceRecommendBean(InvoiceRecommendBean invoiceRecommendBean) {
        this.invoiceRecommendBean = invoiceRecommendBean;
    }
}
