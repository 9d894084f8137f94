/*
 * The picture is reached in two steps, getYchCoupon().getImageUrlDesc(); the first returns null
 * while its field is unset.
 */
package com.ralvadex.personalcenter.model;

/**
 * The configured coupon activity: its picture.
 */
public class CouponActivity {
    private YchCoupon ychCoupon;

    public YchCoupon getYchCoupon() {
        return ychCoupon;
    }

    public static class YchCoupon {
        private String imageUrlDesc;

        public String getImageUrlDesc() {
            return imageUrlDesc;
        }
    }
}
