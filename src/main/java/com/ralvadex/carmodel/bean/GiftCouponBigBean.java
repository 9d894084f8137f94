/*
 * One promotion activity tied to a car series, carrying display titles and payment text, a car
 * image, an untyped tag payload and the list of coupons it grants. Most String accessors map null
 * to "" both when setting and when reading. serialId is the exception, and its accessors keep
 * null. getCouponList never returns null, but other code that reads the public couponList field
 * directly does not get that fallback.
 */
package com.ralvadex.carmodel.bean;

import java.util.ArrayList;
import java.util.List;

public class GiftCouponBigBean extends CluesBaseBeen {
    /**
     * 车型id
     */
    public String id;
    /**
     * 车系id
     */
    public String pId;
    /**
     * 车系id
     */
    public String serialId;
    /**
     * 车系名称 适用车型
     */
    public String serialName;
    /**
     * 车型图片
     */
    public String whiteImg;
    /**
     * tagList is an untyped Object, so its runtime type has to be checked before use.
     */
    public Object tagList;
    /**
     * 奖励名称
     */
    public String title;
    /**
     * 付多少钱
     */
    public String payTitle;
    /**
     * 付款金额
     */
    public String payAmount;
    /**
     * Has no field comment, and its accessors map null to "" like the others.
     */
    public String description;
    /**	列表 */
    public List<GiftCouponBean> couponList;

    /**	活动类型 1-一拍即合 2-易车惠 */
    public int type;
    /**	0本地缓存，1接口返回 */
    public int push;

    public String getpId() {
        return pId == null ? "" : pId;
    }

    public void setpId(String pId) {
        this.pId = pId == null ? "" : pId;
    }

    /**
     * The summary view sends this id to the router as the activity id, after turning null into "".
     */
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

    /**
     * For a null field this returns a new empty ArrayList on every call without storing it. Adding
     * items to that list leaves the bean unchanged, so setCouponList is needed to attach coupons.
     */
    public List<GiftCouponBean> getCouponList() {
        if (couponList == null) {
            return new ArrayList<GiftCouponBean>();
        }
        return couponList;
    }

    public void setCouponList(List<GiftCouponBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Unlike the other String accessors, this pair passes null straight through.
     */
    public String getSerialId() {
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
