/*
 * Holds one order: QR code, number, time, id, status and status name, all public Strings; only
 * orderTime has a getter, and it turns null into "".
 */
package com.ralvadex.clues.bean;

public class GiftCouponOrderBean {

    /**
     * orderNum : x002016082317052h15115851
     * orderTime : 2016-08-22 17:05:20
     * orderId : 44396
     * orderStatus : 4
     * orderStatusName : 已支付
     */

    public String qrcode;
    public String orderNum;
    public String orderTime;
    public String orderId;
    public String orderStatus;
    public String orderStatusName;

    public String getOrderTime() {
        return orderTime == null ? "" : orderTime;
    }
}
