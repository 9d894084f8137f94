/*
 * Assembles one promotion from four parts: a news bean, a common vendor bean, a list of
 * CarListBean rows and a favourable-terms bean. The first three sit behind getters and setters,
 * while favorable is a public field accessed directly. NewsInfoBean carries the news id, title and
 * content; CarListBean holds a car's ids, name, three prices and tags, all as strings.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A dealer's promotion: its news, dealer, cars and favourable terms.
 */
public class PromotionDetailResponseBean {
    private NewsInfoBean newsInfo;
    private com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean vendorInfo;
    private List<CarListBean> carList;
    /**
     * Public and without accessors, unlike the other three parts; null until assigned.
     */
    public com.ralvadex.carmodel.bean.FavourableConditionBean favorable;

    public NewsInfoBean getNewsInfo() {
        return newsInfo;
    }

    public void setNewsInfo(NewsInfoBean newsInfo) {
        this.newsInfo = newsInfo;
    }

    public com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean getVendorInfo() {
        return vendorInfo;
    }

    public void setVendorInfo(com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean vendorInfo) {
        this.vendorInfo = vendorInfo;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    /**
     * The promotion's news.
     */
    public static class NewsInfoBean {
        private String newsId;
        private String newsTitle;
        /**
         * content has a getter but no setter, so it holds a value only if the field is written
         * directly, and is null otherwise.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }
    }

    /**
     * A car of the promotion and its prices.
     */
    public static class CarListBean {
        /**
         * Ids are strings here, unlike the int ids of other beans in this package, so comparing
         * them with int ids needs a conversion.
         */
        private String carId;
        private String serialId;
        private String carName;
        /**
         * actPrice, favPrice and referPrice are separate strings and nothing derives one from
         * another; any difference between them, such as 20.00 and 18.50 giving 1.50, has to be
         * computed by parsing.
         */
        private String actPrice;
        private String favPrice;
        private String referPrice;
        private List<String> tags;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getActPrice() {
            return actPrice;
        }

        public void setActPrice(String actPrice) {
            this.actPrice = actPrice;
        }

        public String getFavPrice() {
            return favPrice;
        }

        public void setFavPrice(String favPrice) {
            this.favPrice = favPrice;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }
}
