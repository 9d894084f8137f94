/*
 * Wraps an optional coupon entry holding a scheme, an image URL and an image description. Every
 * accessor passes values through unchanged, so each may be null.
 */
package com.ralvadex.carmodel.bean.summarize;

public class AppConfigIsShowCoupon {
    private YchCoupon YchCoupon;

    public AppConfigIsShowCoupon.YchCoupon getYchCoupon() {
        return YchCoupon;
    }

    public void setYchCoupon(AppConfigIsShowCoupon.YchCoupon ychCoupon) {
        // In this assignment the bare name YchCoupon resolves to the field, which shares its name
        // with the nested type.
        YchCoupon = ychCoupon;
    }

    public static class YchCoupon {
        private String scheme;
        private String ImageUrl;
        private String ImageUrlDesc;

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getImageUrlDesc() {
            return ImageUrlDesc;
        }

        public void setImageUrlDesc(String imageUrlDesc) {
            ImageUrlDesc = imageUrlDesc;
        }
    }
}
