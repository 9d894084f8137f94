/*
 * Bundles a buy-page head response and a CarSerialVendorListResponseBean in one object.
 */
package com.ralvadex.carmodel.bean;

public class CarModelBuyAllInfoBean {
    public CarSummaryBuyHeadResponseBean headResponseBean;
    public CarSerialVendorListResponseBean NearVendorList; // 周边经销商
}
