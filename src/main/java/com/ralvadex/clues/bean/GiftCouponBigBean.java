/*
 * Describes an activity with its coupons: type, id, title, payment title and amount, image,
 * description, coupon list, series, pId, tags and two int flags. Fields are public, and most
 * String getters map null to "". getSerialId, however, returns the raw value, and setSerialId
 * stores null unchanged, unlike setSerialName. getCouponList returns a fresh empty list when unset
 * without storing it, so additions to that result are lost.
 */
package com.ralvadex.clues.bean;

import java.util.ArrayList;
import java.util.List;

public class GiftCouponBigBean extends CluesBaseBeen {

    /**
     * type is an int here, while ActiveInfo keeps its type as a String, so values moved between
     * the two need converting.
     */
    public int type; // 1 软交定
    public String id; // 2016001,
    public String title; // "888活动",
    public String payTitle; // "支付货款",
    public String payAmount; // 50000,
    public String whiteImg;
    public String description;
    public List<GiftCouponBean> couponList;
    public String serialId;
    public String serialName;
    public String pId;
    /**
     * mokaCopon and push have no accessors and are read and written directly, defaulting to 0.
     */
    public int mokaCopon;
    /**
     * tagList is an untyped Object, so check its runtime type before casting.
     */
    public Object tagList;
    public int push;

    public String getpId() {
        return pId == null ? "" : pId;
    }

    public void setpId(String pId) {
        this.pId = pId == null ? "" : pId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public List<GiftCouponBean> getCouponList() {
        if (couponList == null) {
            return new ArrayList<GiftCouponBean>();
        }
        return couponList;
    }

    public void setCouponList(List<GiftCouponBean> couponList) {
        this.couponList = couponList;
    }

    public String getSerialId() {
        // Returns serialId raw, so it can be null, unlike getSerialName.
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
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

    public Object getTagList() {
        return tagList;
    }

    public void setTagList(Object tagList) {
        this.tagList = tagList;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }
}
