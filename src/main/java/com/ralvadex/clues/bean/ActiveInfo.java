/*
 * Holds one promotional activity record: its date range, series, title, payment title and amount,
 * description, attached coupons, province and city. Every String accessor turns null into "" both
 * on read and on write, so a String getter here never returns null. The int fields read as 0 until
 * set. The coupon list is the exception: its setter stores whatever it is given, and its getter
 * substitutes an empty list.
 */
package com.ralvadex.clues.bean;

import java.util.ArrayList;
import java.util.List;

public class ActiveInfo {
    /**
     * Start and end times are kept as raw text and nothing here parses them, so any ordering or
     * comparison has to be done by the caller.
     */
    private String startDate; // "2016-01-11T16:55:19Z",
    private String endDate; // "2016-01-11T16:55:19Z",
    private String serialId; // "1000",
    private String serialName; // "CC",
    private String whiteImg; // "",
    private String id; // "123123",
    /**
     * type is held as a String, so it must be compared as text, for example "1", not as the number
     * 1.
     */
    private String type; // 1,
    private String title; // "双十一大促",
    private String payTitle; // "支付转订金",
    private String payAmount; // "50",
    private String description; // "活动描述",
    private List<GiftCouponBean> couponList;
    private int cityId;
    private String cityName;
    private String proName;
    private int proId;
    /**
     * push, proId and cityId are plain ints with no range check and default to 0.
     */
    private int push;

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

    public String getProName() {
        return proName == null ? "" : proName;
    }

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

    public List<GiftCouponBean> getCouponList() {
        // When no list was set, a fresh empty ArrayList is built on each call and is not stored,
        // so items added to that result are lost; call setCouponList first to keep additions.
        if (couponList == null) {
            return new ArrayList<GiftCouponBean>();
        }
        return couponList;
    }

    /**
     * Stores the reference as given, including null, which the getter then masks.
     */
    public void setCouponList(List<GiftCouponBean> couponList) {
        this.couponList = couponList;
    }
}
