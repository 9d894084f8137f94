/*
 * Pairs one activity with its order; either reference can be null.
 */
package com.ralvadex.clues.bean;

public class GiftCouponOrderOverallBean {
    public GiftCouponBigBean active;
    public GiftCouponOrderBean order;
}
