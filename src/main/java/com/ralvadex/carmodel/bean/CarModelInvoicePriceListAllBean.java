/*
 * Gathers one invoice price list response, a list of surrounding-city entries and two ChartBean
 * instances, LuoCheJia and LuoDiJia, into a single holder. Accessor names drop the m prefix of
 * their fields, so getInvoicePriceList reads mInvoicePriceList and getAroundCity reads
 * mAroundCity.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarModelInvoicePriceListAllBean {

    private InvoicePriceListResponseBean mInvoicePriceList;

    private List<InvoiceAroundCityBean> mAroundCity;

    /**
     * Two separate charts of the same type, each with its own getter and setter, so setting one
     * leaves the other untouched.
     */
    private ChartBean chartBeanLuoCheJia;
    private ChartBean chartBeanLuoDiJia;

    public InvoicePriceListResponseBean getInvoicePriceList(){
        return mInvoicePriceList;
    }
    public void setInvoicePriceList(InvoicePriceListResponseBean bean){
        mInvoicePriceList = bean;
    }

    public List<InvoiceAroundCityBean> getAroundCity() {
        return mAroundCity;
    }

    public void setAroundCity(List<InvoiceAroundCityBean> mAroundCity) {
        this.mAroundCity = mAroundCity;
    }

    public ChartBean getChartBeanLuoCheJia() {
        return chartBeanLuoCheJia;
    }

    public void setChartBeanLuoCheJia(ChartBean chartBeanLuoCheJia) {
        this.chartBeanLuoCheJia = chartBeanLuoCheJia;
    }

    public ChartBean getChartBeanLuoDiJia() {
        return chartBeanLuoDiJia;
    }

    public void setChartBeanLuoDiJia(ChartBean chartBeanLuoDiJia) {
        this.chartBeanLuoDiJia = chartBeanLuoDiJia;
    }
}
