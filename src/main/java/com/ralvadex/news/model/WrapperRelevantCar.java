/*
 * Mutable holder for one related car series' display data. It is filled in with chained setters,
 * each of which assigns one field and returns this, so a caller can build it in a single
 * expression. The fields are also public and can be set directly.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.ArrayList;

public class WrapperRelevantCar {
    public String imageUrl;
    public String carLevel;
    public String serialName;
    public String serialId;
    public String priceRange;
    public String saleState;
    public String reducePrice;
    /**
     * Market data and the tag list are stored by reference, so later changes to the caller's
     * objects show through here.
     */
    public RelevantCar.CarMarket mCarMarket;
    public ArrayList<RelevantCar.ModelTag> tagList;

    /**
     * Unlike the other setters, this one writes the m-prefixed field; the order of calls does not
     * matter, since no setter reads another field.
     */
    public WrapperRelevantCar setCarMarket(RelevantCar.CarMarket carMarket) {
        mCarMarket = carMarket;
        return this;
    }

    public WrapperRelevantCar setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public WrapperRelevantCar setCarLevel(String carLevel) {
        this.carLevel = carLevel;
        return this;
    }

    public WrapperRelevantCar setSerialName(String serialName) {
        this.serialName = serialName;
        return this;
    }

    public WrapperRelevantCar setPriceRange(String priceRange) {
        this.priceRange = priceRange;
        return this;
    }

    public WrapperRelevantCar setSaleState(String saleState) {
        this.saleState = saleState;
        return this;
    }

    public WrapperRelevantCar setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
        return this;
    }

    public WrapperRelevantCar setSerialId(String serialId) {
        this.serialId = serialId;
        return this;
    }

    public WrapperRelevantCar setTagList(ArrayList<RelevantCar.ModelTag> tagList) {
        this.tagList = tagList;
        return this;
    }

}
