package com.ralvadex.search.bean;

import android.text.TextUtils;

/**
 * A car serial in the search results.
 */
public class SearchCarBean extends BaseBeanSearch {
    public int serialId;
    public String serialName;
    public String imageUrl;
    public String priceRange;
    /**
     * Scheme of the serial's price enquiry page; callers append "&ptitle=..." to it.
     */
    public String enquirySchema;
    public CarMarket carMarket;
    /**
     * Values 4 and 8 mean waiting for sale, 1 on sale, 2 stopped, as in SearchStyleBean.
     */
    private int saleStatus;
    /**
     * How a car row shows the bean: 0 a car card, 1 the "more cars" card, 2 a lone car.
     */
    private int type;

    public boolean isWaitingSale() {
        return saleStatus == 4 || saleStatus == 8;
    }

    public boolean isOnSale() {
        return saleStatus == 1;
    }

    public boolean isStopSelling() {
        return saleStatus == 2;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    /**
     * Never null; a missing image gives "".
     */
    public String getImageUrl() {
        return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Market tag of the serial: type 1 a brand-new model, 2 coming soon; value is the tag text.
     */
    public static class CarMarket {
        public int type;
        public String value;
    }
}
