/*
 * Holds one advertised series as plain fields with getters and setters and no logic. Identity and
 * picture, price and sale text, and a tag list sit at the top level. The nested CarMarket carries
 * a market tag made of a type code and a value.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * An advertised series of the summary page.
 */
public class AdSerialCarBean {
    /**
     * 0 until set, since an int cannot be null.
     */
    private int serialId;
    private String serialName;
    private String imageUrl;
    /**
     * Prices are held as text; nothing here parses them or checks their format.
     */
    private String priceRange;
    private String reducePrice;
    private String saleStatus;
    /**
     * The tag list is returned as stored, not copied, and is null if never set.
     */
    private List<com.ralvadex.carmodel.bean.CarTag> modelTags;
    /**
     * Null when no market tag has been set.
     */
    private CarMarket carMarket;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public List<com.ralvadex.carmodel.bean.CarTag> getModelTags() {
        return modelTags;
    }

    public void setModelTags(List<com.ralvadex.carmodel.bean.CarTag> modelTags) {
        this.modelTags = modelTags;
    }

    public CarMarket getCarMarket() {
        return carMarket;
    }

    public void setCarMarket(CarMarket carMarket) {
        this.carMarket = carMarket;
    }

    /**
     * The market tag.
     */
    public static class CarMarket {
        /**
         * type and value are stored as given; this class attaches no meaning to the type code.
         */
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
