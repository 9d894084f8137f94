/*
 * Holds two ChartBean values, chartBeanLuoCheJia and chartBeanLuoDiJia, for separate charts.
 */
package com.ralvadex.carmodel.bean;

public class CarAllPriceChartBean {
    public ChartBean chartBeanLuoCheJia;
    public ChartBean chartBeanLuoDiJia;
}
