/*
 * Describes a promotion record: ids, a type, province and city, a start and an end date, a series,
 * an image, title, payment text, a description and a coupon list. Every String getter and setter
 * maps null to an empty string, so readers never see a null String. Numeric fields default to 0,
 * and the coupon getter never returns null.
 */
package com.ralvadex.carmodel.bean;

import java.util.ArrayList;
import java.util.List;

public class ActiveInfo {

    /**
     * May still be null if the bean was filled without the setters; the getters cover that case.
     */
    private String id;
    private String type;
    private int push;
    private int proId;
    private String proName;
    private int cityId;
    private String cityName;
    private String startDate;
    private String endDate;
    private String serialId;
    private String serialName;
    private String whiteImg;
    private String title;
    private String payTitle;
    private String payAmount;
    private String description;
    private List<GiftCouponBean> couponList;

    public int getPush() {
        return push;
    }

    public void setPush(int push) {
        this.push = push;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns "" for a null field, so callers can use the result directly, for example in length
     * checks, without a null test.
     */
    public String getProName() {
        return proName == null ? "" : proName;
    }

    /**
     * Stores "" instead of null, so setProName(null) followed by getProName() returns "".
     */
    public void setProName(String proName) {
        this.proName = proName == null ? "" : proName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? "" : endDate;
    }

    public String getSerialId() {
        return serialId == null ? "" : serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId == null ? "" : serialId;
    }

    public String getSerialName() {
        return serialName == null ? "" : serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName == null ? "" : serialName;
    }

    public String getWhiteImg() {
        return whiteImg == null ? "" : whiteImg;
    }

    public void setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg == null ? "" : whiteImg;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getPayTitle() {
        return payTitle == null ? "" : payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle == null ? "" : payTitle;
    }

    public String getPayAmount() {
        return payAmount == null ? "" : payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount == null ? "" : payAmount;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    /**
     * When the field is null, a new empty list is returned but not stored, so items added to that
     * list are lost. Use setCouponList to attach coupons.
     */
    public List<GiftCouponBean> getCouponList() {
        if (couponList == null) {
            return new ArrayList<>();
        }
        return couponList;
    }

    /**
     * Stores the caller's list reference as given, with no null guard, so later changes by the
     * caller show through.
     */
    public void setCouponList(List<GiftCouponBean> couponList) {
        this.couponList = couponList;
    }

}
