/*
 * Holds one entry of a similar-car list: serial identity, brand, price and level texts, an image
 * link, tag data and a sale status. whiteImg, serialLevel, referPrice and modelTagsStatic map null
 * to an empty string both when set and when read, and getModelTags maps a null list to a new empty
 * one. brandName, buzzWord, allSpell, serialName, dealerCount and carMarket pass through
 * unchanged, null included. The isEnd flag starts false and changes only through setEnd.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.cardao.bean.CarTag;

import java.util.ArrayList;
import java.util.List;

public class SummarizeLikeCarBean {
    private int          serialId;
    private String       serialName;
    private String       buzzWord;
    private String       allSpell;
    private String       brandName;
    private List<CarTag> modelTagsDynamic;
    private String       modelTagsStatic;
    private String       dealerCount;
    private String       referPrice;
    private CarTag       carMarket;
    private String       serialLevel;
    private String       whiteImg;
    /**
     * Raw int status with no mapping here; it reads 0 until set.
     */
    private int          saleStatus;
    private boolean      isEnd = false;

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getWhiteImg() {
        return whiteImg  == null ? "" : whiteImg;
    }

    /**
     * Because both read and write normalize, whiteImg can be null only before the first set.
     */
    public void setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg  == null ? "" :  whiteImg;
    }

    public String getSerialLevel() {
        return serialLevel  == null ? "" : serialLevel  ;
    }

    public void setSerialLevel(String serialLevel) {
        this.serialLevel = serialLevel  == null ? ""  : serialLevel ;
    }

    public CarTag getCarMarket() {
        return carMarket;
    }

    public void setCarMarket(CarTag carMarket) {
        this.carMarket = carMarket;
    }

    public String getReferPrice() {
        return  referPrice == null ? "" : referPrice ;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice  == null ? "" : referPrice ;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to it are lost
     * and each call returns a different instance until setModelTags supplies a list.
     */
    public List<CarTag> getModelTags() {
        if (modelTagsDynamic == null) {
            return new ArrayList<CarTag>();
        }
        return modelTagsDynamic;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getModelTags.
     */
    public void setModelTags(List<CarTag> modelTagsDynamic) {
        this.modelTagsDynamic = modelTagsDynamic;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBuzzWord() {
        return buzzWord;
    }

    public void setBuzzWord(String buzzWord) {
        this.buzzWord = buzzWord;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getAllSpell() {
        return allSpell;
    }

    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public String getModelTagsStatic() {
        return modelTagsStatic  == null ? "" : modelTagsStatic  ;
    }

    public void setModelTagsStatic(String modelTagsStatic ) {
        this.modelTagsStatic  = modelTagsStatic  == null  ? "" : modelTagsStatic;
    }
}
