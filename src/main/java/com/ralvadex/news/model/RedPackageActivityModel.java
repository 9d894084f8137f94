/*
 * Holds one red-packet activity: id, type, title and amount text, payment title and amount, an
 * image, the linked series and a list of coupons. All amounts are strings rather than numbers.
 */
package com.ralvadex.news.model;

import java.util.List;

public class RedPackageActivityModel {
    public String id;
    public int type;
    public String title;
    public String amount;
    public String description;
    public String payTitle;
    public String payAmount;
    public String whiteImg;
    public int serialId;
    public String serialName;
    public List<CouponListBean> couponList;

    public static class CouponListBean {
        public String couponId;
        public String couponName;
        public String couponTitle;
        public String couponAmount;
    }
}
