/*
 * Wraps a list of ReducePriceBean rows, each a reduction news item with car, series and dealer
 * fields held mostly as strings.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A page of price reductions of a series.
 */
public class ReducePriceListBean {
    private List<ReducePriceBean> list;

    public List<ReducePriceBean> getList() {
        return list;
    }

    public void setList(List<ReducePriceBean> list) {
        this.list = list;
    }

    /**
     * A reduction news of a dealer.
     */
    public static class ReducePriceBean {
        /**
         * Only newsId has a setter; the other ten fields have getters alone, so they keep their
         * defaults unless written directly: serialId reads 0 and the strings read null.
         */
        private String newsId;
        private String serialName;
        private String year;
        private String carName;
        private String carId;
        /**
         * serialId is an int while carId and dealerID are strings, so comparing them needs a
         * conversion.
         */
        private int serialId;
        private String dealerID;
        private String dealerName;
        private String favorablePrice;
        /**
         * remainDays and favorablePrice are text; parse them before counting or comparing.
         */
        private String remainDays;
        private String vendorPromotionFaver;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getSerialName() {
            return serialName;
        }

        public String getYear() {
            return year;
        }

        public String getCarName() {
            return carName;
        }

        public String getCarId() {
            return carId;
        }

        public int getSerialId() {
            return serialId;
        }

        public String getDealerID() {
            return dealerID;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getFavorablePrice() {
            return favorablePrice;
        }

        public String getRemainDays() {
            return remainDays;
        }

        public String getVendorPromotionFaver() {
            return vendorPromotionFaver;
        }
    }
}
