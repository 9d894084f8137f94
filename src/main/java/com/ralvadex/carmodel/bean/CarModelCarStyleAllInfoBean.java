/*
 * Bundles a MultiTypeCarStyleHeaderBean head and a CarSerialVendorListResponseBean, so one object
 * carries both results together.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;

public class CarModelCarStyleAllInfoBean {
    public MultiTypeCarStyleHeaderBean headResponseBean;
    public CarSerialVendorListResponseBean NearVendorList; // 周边经销商
}
