/*
 * Holds the month's new cars as one list of ListBean rows. Each row carries series data, price and
 * sale status as strings, tags as CarTag objects, three date ints and the two marker fields. The
 * class computes nothing: the markers keep whatever setDataStr and setFrist last stored, and frist
 * is false until set.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The new cars on the market in a month.
 */
public class MarketNewCarListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A new car; dataStr and frist mark the first car of a day.
     */
    public static class ListBean {
        private int serialId;
        private String serialName;
        private String whiteImg;
        /**
         * referPrice and saleStatus are strings; parse them before any numeric comparison.
         */
        private String referPrice;
        private String saleStatus;
        private String type;
        private String newsId;
        /**
         * modelTagsStatic is a plain string kept apart from the modelTags list; nothing here
         * derives one from the other.
         */
        private String modelTagsStatic;
        private List<com.ralvadex.cardao.bean.CarTag> modelTags;
        /**
         * A single CarTag, unlike the modelTags list; null when unset.
         */
        private com.ralvadex.cardao.bean.CarTag carMarket;
        /**
         * Only getters exist for these three, and no shown code writes them, so they read 0 unless
         * the fields are set directly; no range is checked for month or day.
         */
        private int mYear;
        private int mMonth;
        private int mDay;
        private String dataStr;
        /**
         * Defaults to false, so only rows explicitly given true through setFrist count as first.
         */
        private boolean frist;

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

        public String getWhiteImg() {
            return whiteImg;
        }

        public void setWhiteImg(String whiteImg) {
            this.whiteImg = whiteImg;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getModelTagsStatic() {
            return modelTagsStatic;
        }

        public void setModelTagsStatic(String modelTagsStatic) {
            this.modelTagsStatic = modelTagsStatic;
        }

        public List<com.ralvadex.cardao.bean.CarTag> getModelTags() {
            return modelTags;
        }

        public void setModelTags(List<com.ralvadex.cardao.bean.CarTag> modelTags) {
            this.modelTags = modelTags;
        }

        public com.ralvadex.cardao.bean.CarTag getCarMarket() {
            return carMarket;
        }

        public void setCarMarket(com.ralvadex.cardao.bean.CarTag carMarket) {
            this.carMarket = carMarket;
        }

        public int getMYear() {
            return mYear;
        }

        public int getMMonth() {
            return mMonth;
        }

        public int getMDay() {
            return mDay;
        }

        public String getDataStr() {
            return dataStr;
        }

        public void setDataStr(String dataStr) {
            this.dataStr = dataStr;
        }

        public boolean isFrist() {
            return frist;
        }

        public void setFrist(boolean frist) {
            this.frist = frist;
        }
    }
}
