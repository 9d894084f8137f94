/*
 * Groups one dealer's vendor record, its sellers, its promotions and an optional red packet into a
 * plain holder with getters and setters. The nested NewsBean describes one promotion by id, title,
 * start time and remaining days. Nothing here checks that the parts refer to the same dealer.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A dealer in detail: the dealer, its sales people, its promotions and the red packet offered.
 */
public class CarDealerDetailWithRedPacketResponseBean {
    /**
     * Null until set.
     */
    private com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean vendor;
    private List<com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean> sales;
    /**
     * The list is returned as stored, not copied, so callers see and change the same list.
     */
    private List<NewsBean> news;
    /**
     * Returned exactly as set and null if never set, so readers must check it before use.
     */
    private com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean redPacketBean;

    public com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean getVendor() {
        return vendor;
    }

    public void setVendor(com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean vendor) {
        this.vendor = vendor;
    }

    public List<com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean> getSales() {
        return sales;
    }

    public void setSales(List<com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean> sales) {
        this.sales = sales;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean getRedPacketBean() {
        return redPacketBean;
    }

    public void setRedPacketBean(com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean redPacketBean) {
        this.redPacketBean = redPacketBean;
    }

    /**
     * A promotion of the dealer.
     */
    public static class NewsBean {
        private int newsId;
        private String newsTitle;
        /**
         * Kept as text; no date format is enforced here.
         */
        private String startTime;
        /**
         * Stored as given, and 0 when not set.
         */
        private int remainDay;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getRemainDay() {
            return remainDay;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
        }
    }
}
