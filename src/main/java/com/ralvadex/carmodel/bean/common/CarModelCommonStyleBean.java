package com.ralvadex.carmodel.bean.common;

import java.util.List;

/**
 * The series a description is about: name, picture, price, reduction, market tag and model tags.
 */
public class CarModelCommonStyleBean {
    private int serialId;
    public String serialName;
    private String imageUrl;
    public String priceRange;
    public String reducePrice;
    public CarMarketBean carMarket;
    public List<ModelTagsBean> modelTags;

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

    /**
     * The market tag (new, soon).
     */
    public static class CarMarketBean {
        public int type;
        public String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A model tag: its kind and value.
     */
    public static class ModelTagsBean {
        public int id;
        public String value;
    }
}
