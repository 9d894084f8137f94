/*
 * One coupon or service entry with display text and a status. Its fields are public and can be
 * assigned directly. The seven accessor pairs replace null with "" both when setting and when
 * reading, so those getters never return null even after a direct null assignment. payAmount,
 * reason, receiveTime, couponAmountType and couponType have no accessors and are used only as
 * fields.
 */
package com.ralvadex.carmodel.bean;

public class GiftCouponBean extends CluesBaseBeen {
    public String couponName;
    public String couponAmount;//小于1为折扣券另存
    public String couponStatus;
    public String couponId;
    public String couponTip;
    public String receiveTime;
    public int couponAmountType;
    public String couponTitle;//优惠券标题
    public String payAmount;//付款内容
    public String reason;//不成功原因
    public String couponStatusName;//优惠券状态名称
    /**
     * When this is 1, GiftCouponSummaryView shows couponTip; any other value shows the amount
     * followed by the name.
     */
    public int couponType;// 1:服务，2:优惠券


    public String getCouponName() {
        return couponName==null?"":couponName;
    }

    public String getCouponAmount() {
        return couponAmount==null?"":couponAmount;
    }

    public String getCouponStatus() {
        return couponStatus == null ? "" : couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus == null ? "" : couponStatus;
    }

    public String getCouponId() {
        return couponId==null?"":couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId==null?"":couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName==null?"":couponName;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount==null?"":couponAmount;
    }

    public String getCouponTip() {
        return couponTip == null ? "" : couponTip;
    }

    public void setCouponTip(String couponTip) {
        this.couponTip = couponTip == null ? "" : couponTip;
    }

    public String getCouponTitle() {
        return couponTitle==null?"":couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle==null?"":couponTitle;
    }

    public String getCouponStatusName() {
        return couponStatusName==null?"":couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName==null?"":couponStatusName;
    }
}
