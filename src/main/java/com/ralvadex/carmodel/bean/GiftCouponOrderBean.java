/*
 * Order record for a coupon activity: id, number, status code and name, time and a QR code value,
 * all public Strings. Only getOrderTime exists, and it maps null to "".
 */
package com.ralvadex.carmodel.bean;

public class GiftCouponOrderBean {

    /**
     * orderId : 92
     * orderNum : 20210730154727479092
     * orderStatus : 50
     * orderStatusName : 订金已退款
     * orderTime : 06月02日
     * qrcode
     */

    public String orderTime;
    public String orderStatus;
    public String orderStatusName;//支付预定金
    public String qrcode;
    public String orderId;
    public String orderNum;

    public String getOrderTime() {
        return orderTime == null ? "" : orderTime;
    }
}
