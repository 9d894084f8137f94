/*
 * Salesperson record with private fields and getter and setter pairs. Most accessors pass values
 * through unchanged, but star, label and connCount turn null into an empty string on both set and
 * get, so their getters never return null. Unlike the vendor bean, it does not implement
 * Serializable.
 */
package com.ralvadex.carmodel.bean.common;

public class CarModelSellCommonSellerBean {
    /**
     * scId
     */
    private String scId;
    /**
     * scName
     */
    private String scName;
    /**
     * 移动电话
     */
    private String scMobile;
    /**
     * vendorId
     */
    private String vendorId;
    /**
     * imUserId
     */
    private String imUserId;

    /**
     * star is a string, not a number, and its accessors replace null with "".
     */
    private String star;

    private String salerAvatar;

    private String shop;
    // 受欢迎度
    private String popular;
    // 沟通数
    private String connCount;
    // 0：认证商家；1：明星车店
    private int    isStarPartner;
    // 标签
    private String label;
    /**
     * 1 表示有，0表示没有
     */
    private int haveIm;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScMobile() {
        return scMobile;
    }

    public void setScMobile(String scMobile) {
        this.scMobile = scMobile;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    /**
     * haveIm holds 1 or 0 as stored, and an unset value reads as 0, which means no.
     */
    public int getHaveIm() {
        return haveIm;
    }

    public void setHaveIm(int haveIm) {
        this.haveIm = haveIm;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getSalerAvatar() {
        return salerAvatar;
    }

    public void setSalerAvatar(String salerAvatar) {
        this.salerAvatar = salerAvatar;
    }

    public String getPopular() {
        return popular;
    }

    public void setPopular(String popular) {
        this.popular = popular;
    }

    /**
     * Returns the stored int; the default 0 matches the first listed meaning, a certified
     * merchant.
     */
    public int getIsStarPartner() {
        return isStarPartner;
    }

    public void setIsStarPartner(int isStarPartner) {
        this.isStarPartner = isStarPartner;
    }

    public String getStar() {
        return star == null ? "" : star;
    }

    /**
     * setStar(null) stores "", so getStar() then returns "" too.
     */
    public void setStar(String star) {
        this.star = star == null ? "" : star;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public String getConnCount() {
        return connCount == null ? "" : connCount;
    }

    /**
     * connCount stays a string, so a count needs parsing before any arithmetic.
     */
    public void setConnCount(String connCount) {
        this.connCount = connCount == null ? "" : connCount;
    }
}
