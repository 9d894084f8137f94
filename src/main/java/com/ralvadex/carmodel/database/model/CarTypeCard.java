/*
 * Holds a car series card as plain Java fields with getters and setters. Unlike the other models
 * in this package it has no table or column annotations, does not extend CachedModel and has no
 * Cursor or ContentValues conversion, so TABLE_NAME and the name constants are only strings for
 * callers to use. A new object starts with null Strings and 0 for saleStatus and newSaleStatus.
 * The class is Serializable with a fixed serialVersionUID.
 */
package com.ralvadex.carmodel.database.model;

import java.io.Serializable;

public class CarTypeCard implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so adding a field does not by itself make earlier serialized objects unreadable; changing a
     * field's type still can.
     */
    private static final long serialVersionUID = 3858806958925L;
    public static final String TABLE_NAME = "CarTypeCard";
    public static final String CSID = "csID";
    public static final String CSNAME = "csName";
    /**
     * MASTERID's value Masterd matches the capital-M field name, and setMasterd assigns that field
     * without this because its parameter name differs only in case.
     */
    public static final String MASTERID = "Masterd";
    public static final String GUIDEPRICERANGE = "guidePriceRange";
    public static final String REFERENCEPRICERANGE = "referencePriceRange";
    public static final String CONVERIMG = "converImg";
    public static final String WHITECOVRTIMG = "whiteCoverImg";
    public static final String IMGCOUNT = "imgCount";
    public static final String BRANDID = "brandId";
    public static final String COUNTRY = "country";
    public static final String OIL = "oil";
    public static final String CARTYPE = "carType";
    public static final String SHAREURL = "shareUrl";
    public static final String SERIALLINK = "serialLink";
    private String csID;
    private String csName;
    private String Masterd;
    private String guidePriceRange;
    private String referencePriceRange;
    private String coverImg;

    /**
     * This getter and setter appear before the whiteCoverImg declaration, which Java allows
     * because instance fields are visible throughout the class body.
     */
    public String getWhiteCoverImg() {
        return whiteCoverImg;
    }

    public void setWhiteCoverImg(String whiteCoverImg) {
        this.whiteCoverImg = whiteCoverImg;
    }

    private String whiteCoverImg;
    private String imgCount;
    private String country;
    private String oil;
    private String carType;
    private String shareUrl;
    private String serialLink;
    /**
     * saleStatus and newSaleStatus are ints here, whereas CarSummary keeps saleState and
     * newSaleStatus as Strings; an object whose setters were never called reports 0 for both.
     */
    private int saleStatus;
    private int newSaleStatus;
    /**
     * lastCarTimeToMarketText, appletid and appletlink have no name constants, so only their
     * accessors refer to them.
     */
    private String lastCarTimeToMarketText;
    private String appletid;
    private String appletlink;

    public String getCsID() {
        return csID;
    }

    public String getCsName() {
        return csName;
    }

    public String getMasterd() {
        return Masterd;
    }

    public String getGuidePriceRange() {
        return guidePriceRange;
    }

    public String getReferencePriceRange() {
        return referencePriceRange;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getImgCount() {
        return imgCount;
    }

    public String getCountry() {
        return country;
    }

    public String getOil() {
        return oil;
    }

    public String getCarType() {
        return carType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSerialLink() {
        return serialLink;
    }

    public void setCsID(String csID) {
        this.csID = csID;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public void setMasterd(String masterd) {
        Masterd = masterd;
    }

    public void setGuidePriceRange(String guidePriceRange) {
        this.guidePriceRange = guidePriceRange;
    }

    public void setReferencePriceRange(String referencePriceRange) {
        this.referencePriceRange = referencePriceRange;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setImgCount(String imgCount) {
        this.imgCount = imgCount;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSerialLink(String serialLink) {
        this.serialLink = serialLink;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(int newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public String getLastCarTimeToMarketText() {
        return lastCarTimeToMarketText;
    }

    public void setLastCarTimeToMarketText(String lastCarTimeToMarketText) {
        this.lastCarTimeToMarketText = lastCarTimeToMarketText;
    }

    public String getAppletid() {
        return appletid;
    }

    public void setAppletid(String appletid) {
        this.appletid = appletid;
    }

    public String getAppletlink() {
        return appletlink;
    }

    public void setAppletlink(String appletlink) {
        this.appletlink = appletlink;
    }
}
