/*
 * Dealer quote for one car model, covering prices, promotion flags, dates, location, contact and
 * sales data. The values sit in private fields with getters and setters, alongside a public label
 * and a nested DefaultSaleBean. Most accessors pass values through unchanged, so their getters can
 * return null, while special and testDriveText turn null into an empty string on both set and get.
 * Because the class implements Serializable, every non-transient field value must itself be
 * serializable for the object to be written, including the nested bean and whatever List is
 * assigned to sales.
 */
package com.ralvadex.carmodel.bean.common;

import com.ralvadex.carmodel.bean.PreferentialBean;

import java.io.Serializable;
import java.util.List;

/**
 * 车型公用经销商信息对象
 */
public class CarModelCommonVendorBean implements Serializable {

    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly.
     */
    public PreferentialBean label;
    //车型ID
    private String carId;

    //车型名称
    private String carName;

    //车系ID
    private String serialId;

    //经销商报价
    private String referPrice;

    //经销商成交价
    private String actPrice;

    //优惠金额
    private String favPrice;

    //是否公益价
    private int discount;

    //是否赠送礼包
    private int havePresent;

    //申请额度
    private int prePrice;

    //定金信息
    private String preInfo;

    /**
     * Start and end times are plain strings with no parsing or ordering check here, so an end
     * before the start is stored as given.
     */
    private String startDateTime;

    private String endDateTime;

    //距离截止还剩天数
    private int remainDay;

    //商家ID
    private String vendorId;

    //经销商名称
    private String dealerName;

    //地图纬度
    private double mapLat;

    //地图经度
    private double mapLng;

    //经销商状态
    private String storeState;

    //车型是否有活动
    private int haveActivity;

    //报价更新时间
    private String updateTime;

    //经销商地址
    private String vendorSaleAddress;

    //新闻Id
    private String newsId;

    //新闻链接
    private String newsUrl;

    /**
     * dealerId is stored apart from vendorId, and nothing in this class links the two.
     */
    private String dealerId;

    private String saleRegion;

    /**
     * cityId and provinceId are ints, so an unset value reads as 0.
     */
    private int cityId;

    private int provinceId;

    // 预约试驾通道
    private String testDriveText;
    // 专款专享信息
    private String special;
    // 易车惠 金融优惠状态
    private String answerRadio;
    // 成交量
    private String orderAmount;
    /**
     * Distance is kept as a string exactly as given, with no unit handling here.
     */
    private String distance;
    /**
     * Held by reference: setSales stores the list passed in and getSales returns that same list,
     * so changes made through it show up in this object.
     */
    private List<String> sales;
    private boolean promotionTag;
    /**
     * Can be null; getDefaultSale returns it unchanged, so callers must check it before reading
     * its fields.
     */
    private DefaultSaleBean defaultSale;
    public DefaultSaleBean getDefaultSale() {
        return defaultSale;
    }

    public void setDefaultSale(DefaultSaleBean defaultSale) {
        this.defaultSale = defaultSale;
    }

    /**
     * Never returns null: a null field, for example one that was never set, yields an empty
     * string.
     */
    public String getSpecial() {
        return special == null ? "" : special;
    }

    /**
     * A null argument is stored as an empty string, so setSpecial(null) followed by getSpecial()
     * gives "".
     */
    public void setSpecial(String special) {
        this.special =  special == null ? "" : special;
    }

    public String getTestDriveText() {
        return testDriveText == null ? "" : testDriveText;
    }

    /**
     * Same null rule as setSpecial: a null argument is stored as an empty string, so the getter
     * never returns null.
     */
    public void setTestDriveText(String testDriveText) {
        this.testDriveText = testDriveText == null ? "" : testDriveText;
    }

    /**
     * dealerBizMode and haveShop are ints that default to 0, while venderTypeName and
     * callCenterNumber are strings that stay null until set.
     */
    private int dealerBizMode;
    private String venderTypeName;
    private String callCenterNumber;
    private int haveShop;

    public String getVenderTypeName() {
        return venderTypeName;
    }

    public void setVenderTypeName(String venderTypeName) {
        this.venderTypeName = venderTypeName;
    }


    /**
     * haveActivity is an int flag that reads 0 when never set.
     */
    public int getHaveActivity() {
        return haveActivity;
    }

    public void setHaveActivity(int haveActivity) {
        this.haveActivity = haveActivity;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public int getDealerBizMode() {
        return dealerBizMode;
    }

    public void setDealerBizMode(int dealerBizMode) {
        this.dealerBizMode = dealerBizMode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getCallCenterNumber() {
        return callCenterNumber;
    }

    public void setCallCenterNumber(String callCenterNumber) {
        this.callCenterNumber = callCenterNumber;
    }

    public int getHaveShop() {
        return haveShop;
    }

    public void setHaveShop(int haveShop) {
        this.haveShop = haveShop;
    }


    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * Prices are strings, so referPrice, actPrice and favPrice need parsing before any arithmetic,
     * and favPrice is stored, not computed from the other two.
     */
    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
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

    /**
     * discount is an int returned as stored, and reads 0 when unset.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getHavePresent() {
        return havePresent;
    }

    public void setHavePresent(int havePresent) {
        this.havePresent = havePresent;
    }

    public int getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(int prePrice) {
        this.prePrice = prePrice;
    }

    public String getPreInfo() {
        return preInfo;
    }

    public void setPreInfo(String preInfo) {
        this.preInfo = preInfo;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    /**
     * remainDay is stored, not derived from endDateTime, so the two can disagree.
     */
    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    public String getSaleRegion() {
        return saleRegion;
    }

    public void setSaleRegion(String saleRegion) {
        this.saleRegion = saleRegion;
    }

    public String getStoreState() {
        return storeState;
    }

    public void setStoreState(String storeState) {
        this.storeState = storeState;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * Coordinates are doubles that default to 0.0, so an unset location reads as latitude 0 and
     * longitude 0.
     */
    public double getMapLat() {
        return mapLat;
    }

    public void setMapLat(double mapLat) {
        this.mapLat = mapLat;
    }

    public double getMapLng() {
        return mapLng;
    }

    public void setMapLng(double mapLng) {
        this.mapLng = mapLng;
    }

    public String getVendorSaleAddress() {
        return vendorSaleAddress;
    }

    public void setVendorSaleAddress(String vendorSaleAddress) {
        this.vendorSaleAddress = vendorSaleAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Returned as stored; unlike special, a null value is not replaced with an empty string.
     */
    public String getAnswerRadio() {
        return answerRadio;
    }

    public void setAnswerRadio(String answerRadio) {
        this.answerRadio = answerRadio;
    }

    public List<String> getSales() {
        return sales;
    }

    public void setSales(List<String> sales) {
        this.sales = sales;
    }

    /**
     * promotionTag is false unless set.
     */
    public boolean isPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(boolean promotionTag) {
        this.promotionTag = promotionTag;
    }

    /**
     * Nested default salesperson record, Serializable so that the outer bean can serialize its
     * defaultSale field. It has no setters, so the shown code never assigns its fields, and each
     * getter returns an empty string when its field is null.
     */
    public static class DefaultSaleBean implements Serializable{
        /**
         * scId
         */
        private String scId;
        /**
         * 移动电话
         */
        private String scMobile;
        /**
         * vendorId
         */
        private String vendorId;
        /**
         * 头像
         */
        private String salerAvatar;

        public String getScId() {
            // For example, with scId null, getScId() returns "" rather than null.
            return scId == null ? "" : scId;
        }

        public String getVendorId() {
            return vendorId == null ? "" : vendorId;
        }

        public String getScMobile() {
            return scMobile == null ? "" : scMobile;
        }

        public String getSalerAvatar() {
            return salerAvatar == null ? "" : salerAvatar;
        }
    }
}
