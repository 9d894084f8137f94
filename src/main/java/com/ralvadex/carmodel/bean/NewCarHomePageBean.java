/*
 * Collects five sections into private lists with getters and setters, each typed by one nested
 * bean. HeadTabsBean describes an icon with a urlschema string, HotMasterBean a brand,
 * SelectCarsBean a label with its condition string, and FavoriteBean a series with its dealer
 * price. carPrice and carLevel share SelectCarsBean, so the two sections hold the same shape and
 * differ only by list. Nothing is validated, and every list is null until set.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The new-car home: icons, hot brands, cars by price and level, favourite series.
 */
public class NewCarHomePageBean {
    /**
     * The five lists are set independently; any of them may be null while others are filled.
     */
    private List<HeadTabsBean> carIcon;
    /**
     * This nested HotMasterBean has the same fields as HomeHeaderBean.HotMasterBean but is a
     * separate type, so one cannot be assigned to the other without copying.
     */
    private List<HotMasterBean> hotCarBrand;
    private List<SelectCarsBean> carPrice;
    private List<SelectCarsBean> carLevel;
    private List<FavoriteBean> hotCarSerial;

    public List<HeadTabsBean> getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(List<HeadTabsBean> carIcon) {
        this.carIcon = carIcon;
    }

    public List<HotMasterBean> getHotCarBrand() {
        return hotCarBrand;
    }

    public void setHotCarBrand(List<HotMasterBean> hotCarBrand) {
        this.hotCarBrand = hotCarBrand;
    }

    public List<SelectCarsBean> getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(List<SelectCarsBean> carPrice) {
        this.carPrice = carPrice;
    }

    public List<SelectCarsBean> getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(List<SelectCarsBean> carLevel) {
        this.carLevel = carLevel;
    }

    public List<FavoriteBean> getHotCarSerial() {
        return hotCarSerial;
    }

    public void setHotCarSerial(List<FavoriteBean> hotCarSerial) {
        this.hotCarSerial = hotCarSerial;
    }

    /**
     * An icon entry.
     */
    public static class HeadTabsBean {
        private String title;
        private String image;
        /**
         * marker is stored as any string and is null when unset; nothing here interprets it.
         */
        private String marker;
        /**
         * Kept as a raw string and neither parsed nor checked here.
         */
        private String urlschema;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMarker() {
            return marker;
        }

        public void setMarker(String marker) {
            this.marker = marker;
        }

        public String getUrlschema() {
            return urlschema;
        }

        public void setUrlschema(String urlschema) {
            this.urlschema = urlschema;
        }
    }

    /**
     * A hot brand.
     */
    public static class HotMasterBean {
        /**
         * masterId reads 0 when unset.
         */
        private int masterId;
        private String masterName;
        private String image;

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A price or level choice and the filter it opens.
     */
    public static class SelectCarsBean {
        private String title;
        /**
         * condition is an opaque string passed on as is; this class neither builds nor parses it,
         * so its format is set by whoever produces it.
         */
        private String condition;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }
    }

    /**
     * A favourite series.
     */
    public static class FavoriteBean {
        /**
         * csId is an int defaulting to 0, while dealerPrice is a string that must be parsed before
         * any numeric use.
         */
        private int csId;
        private String csShowName;
        private String image;
        private String dealerPrice;

        public int getCsId() {
            return csId;
        }

        public void setCsId(int csId) {
            this.csId = csId;
        }

        public String getCsShowName() {
            return csShowName;
        }

        public void setCsShowName(String csShowName) {
            this.csShowName = csShowName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDealerPrice() {
            return dealerPrice;
        }

        public void setDealerPrice(String dealerPrice) {
            this.dealerPrice = dealerPrice;
        }
    }
}
