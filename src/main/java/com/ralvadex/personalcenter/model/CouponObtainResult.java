package com.ralvadex.personalcenter.model;

/**
 * What the user got for a coupon: a title and a text.
 */
public class CouponObtainResult {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
