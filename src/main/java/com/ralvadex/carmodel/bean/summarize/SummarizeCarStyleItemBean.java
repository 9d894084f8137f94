/*
 * Carries one car style row for a summary list, mostly as strings matching the sample payload in
 * the class comment. It holds ids, name, year, prices, power, dealer count, transmission, sale
 * status, view count and tags, plus display flags. Every accessor stores and returns its field as
 * is, so unset strings and the tag list read back as null, and unset booleans read back as false.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleItemBean {
    /**
     * carId : 34371
     * csId : null
     * name : 基本型（停产）
     * year : 2016
     * minPrice : 0
     * referPrice : 11.10万
     * maxPower : 85
     * dealerCount : 0
     * hunDongCar : true
     * tranAndGearNum : 5手动2挡
     * carPv : 1057534
     * newSaleStatus : 停产
     * carTags : [{"id":7,"styleType":"top","value":"机"},{"id":12,"styleType":"top","value":"底"}]
     */
    private String carId;
    /**
     * The sample payload shows csId as null, so callers reading it should allow a missing value.
     */
    private String csId;
    private String name;
    private String serialName;
    /**
     * Kept as a String although the sample shows a bare number such as 2016, so any numeric use
     * needs parsing.
     */
    private String year;
    private String minPrice;
    /**
     * Holds preformatted text such as "11.10万" in the sample, so it cannot be parsed as a plain
     * number without stripping the unit.
     */
    private String referPrice;
    private String serialPicture;
    private String isTax;

    public String getSerialPicture() {
        return serialPicture;
    }

    public void setSerialPicture(String serialPicture) {
        this.serialPicture = serialPicture;
    }

    public String getIsTax() {
        return isTax;
    }

    public void setIsTax(String isTax) {
        this.isTax = isTax;
    }

    /**
     * A second sale-state string alongside newSaleStatus; the two are set and read independently,
     * and nothing here keeps them consistent.
     */
    private String saleState;
    /**
     * 是否是最后一行
     */
    private boolean removeLine;

    private String maxPower;
    private String dealerCount;
    /**
     * Defaults to false when the payload omits it; the sample sets it to true.
     */
    private boolean hunDongCar;
    private String tranAndGearNum;
    /**
     * 车款点击量
     */
    private String pvPercent;

    public int getCarPv() {
        return carPv;
    }

    public void setCarPv(int carPv) {
        this.carPv = carPv;
    }

    /**
     * carPv is the only numeric counter: it is an int, matching the sample 1057534, while
     * pvPercent and dealerCount are strings.
     */
    private int carPv;
    private String newSaleStatus;
    private boolean hot;
    /**
     * A null tag list is returned as null, not as an empty list, so iterate only after a null
     * check.
     */
    private List<CarTagsBean> carTags;
    private String filterKey;

    public String getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(String newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getSaleState() {
        return saleState;
    }

    public void setSaleState(String saleState) {
        this.saleState = saleState;
    }

    public boolean isRemoveLine() {
        return removeLine;
    }

    public void setRemoveLine(boolean removeLine) {
        this.removeLine = removeLine;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public boolean isHunDongCar() {
        return hunDongCar;
    }

    public void setHunDongCar(boolean hunDongCar) {
        this.hunDongCar = hunDongCar;
    }

    public String getTranAndGearNum() {
        return tranAndGearNum;
    }

    public void setTranAndGearNum(String tranAndGearNum) {
        this.tranAndGearNum = tranAndGearNum;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public List<CarTagsBean> getCarTags() {
        return carTags;
    }

    public void setCarTags(List<CarTagsBean> carTags) {
        this.carTags = carTags;
    }

    public String getPvPercent() {
        return pvPercent;
    }

    public void setPvPercent(String pvPercent) {
        this.pvPercent = pvPercent;
    }

    /**
     * One tag on a car style: a numeric id, a styleType such as "top" and a short value, as in the
     * sample comment above.
     */
    public static class CarTagsBean {
        /**
         * id : 7
         * styleType : top
         * value : 机
         */

        private int id;
        private String styleType;
        private String value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStyleType() {
            return styleType;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
