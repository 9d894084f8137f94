package com.ralvadex.carmodel.bean.summarize;

/**
 * The coupon dialog of a series page: its picture, button and link.
 */
public class SummarizeIsShowCoupon {
    private String imageUrl;
    private String btText;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBtText() {
        return btText;
    }

    public void setBtText(String btText) {
        this.btText = btText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
