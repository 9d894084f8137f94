/*
 * Holds one coupon's display text, image URLs and a showWindow flag that defaults to false.
 */
package com.ralvadex.carmodel.bean;

public class YchCouponBean {

    public String logo;

    public String pbName;

    public String amount;

    public String murl;

    public String pimg;

    public boolean showWindow;
}
