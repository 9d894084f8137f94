/*
 * Holds one coupon: id, type, name, amount, status, receive time, pay amount, reason, title,
 * amount type, status name and tip, plus the inherited type id and view provider. Fields are
 * public. The accessors that exist map null to "" for id, name, amount, status, tip, title and
 * status name. receiveTime, payAmount and reason have no accessors and can be read as null.
 */
package com.ralvadex.clues.bean;

public class GiftCouponBean extends CluesBaseBeen {

    /**
     * receiveTime : 2016-01-05T09:19:23Z
     * couponAmount : 100
     * couponStatus : 0
     * couponName : 50蒸发试驾券
     */
    public String couponId;
    /**
     * couponType and couponAmountType are ints defaulting to 0, with no range check.
     */
    public int couponType;

    public String couponName; // "50蒸发试驾券",
    public String couponAmount; // 100,
    /**
     * Status is a String, so values such as "0" are compared as text, not as numbers.
     */
    public String couponStatus; // 0,
    public String receiveTime; // "2016-01-05T09:19:23Z",

    public String payAmount;

    public String reason;
    public String couponTitle;
    public int couponAmountType;
    public String couponStatusName;
    public String couponTip;

    public String getCouponName() {
        return couponName == null ? "" : couponName;
    }

    public String getCouponAmount() {
        return couponAmount == null ? "" : couponAmount;
    }

    public String getCouponStatus() {
        return couponStatus == null ? "" : couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus == null ? "" : couponStatus;
    }

    public String getCouponId() {
        return couponId == null ? "" : couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId == null ? "" : couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName == null ? "" : couponName;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount == null ? "" : couponAmount;
    }

    public String getCouponTip() {
        return couponTip == null ? "" : couponTip;
    }

    public void setCouponTip(String couponTip) {
        this.couponTip = couponTip == null ? "" : couponTip;
    }

    public String getCouponTitle() {
        return couponTitle == null ? "" : couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle == null ? "" : couponTitle;
    }

    public String getCouponStatusName() {
        return couponStatusName == null ? "" : couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName == null ? "" : couponStatusName;
    }
}
