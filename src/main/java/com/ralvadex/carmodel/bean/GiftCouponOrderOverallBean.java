/*
 * Pairs one coupon order with the activity it belongs to.
 */
package com.ralvadex.carmodel.bean;

public class GiftCouponOrderOverallBean {

   public GiftCouponOrderBean order;

   public GiftCouponBigBean active;
}
