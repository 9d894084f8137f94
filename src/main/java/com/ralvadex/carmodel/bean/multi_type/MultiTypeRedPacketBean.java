/*
 * Holds one red packet offer as plain data: an id, an integer type, the series id, the amount to
 * pay as text and a list of coupons, each a nested CouponListBean with its own name, tip, amount
 * text and integer type. Nothing is computed here; every getter returns the field exactly as last
 * set.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

/**
 * A red packet offer: its id, price to pay and coupons.
 */
public class MultiTypeRedPacketBean {
    private String id;
    private int type;
    private String serialId;
    private String payAmount;
    /**
     * Null until setCouponList is called; the getter hands back the same list object, so a caller
     * that changes it changes this bean's coupons.
     */
    private List<CouponListBean> couponList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * A coupon of the offer.
     */
    public static class CouponListBean {
        private String couponName;
        private String couponTip;
        /**
         * Kept as text like payAmount, so no sum or comparison happens here; a caller that needs a
         * number must parse it.
         */
        private String couponAmount;
        private int couponType;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponTip() {
            return couponTip;
        }

        public void setCouponTip(String couponTip) {
            this.couponTip = couponTip;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }
    }
}
