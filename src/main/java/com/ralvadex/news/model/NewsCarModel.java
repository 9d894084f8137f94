package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

import java.util.Map;

/**
 * One car series card of a news feed (recommended or city cars). An item built from an ad carries
 * only mAdBean; its picture and price are copied from the ad when it is shown.
 */
public class NewsCarModel {
    private int serialId;
    private String serialName;
    private String pic_url;
    private String price;
    private String tag;
    public String schema;
    /**
     * "1" marks a series on sale.
     */
    public String saleState;
    /**
     * 1 when the user follows the series.
     */
    public int status;
    public Map<String, String> rc_para;
    public AdBean mAdBean;

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
