/*
 * Extends CarItemBean with serial-list display data: a table bean, counters, promotion and price
 * strings, electric-range and level fields, and flags. Most String getters map a null field to an
 * empty string, so callers can use the value without a null check. getElectricRechargeMileage and
 * getSerialFirstLevel instead return the field as stored and can yield null.
 * setSubsidizedReferPrice also turns null into an empty string when it writes. Several fields are
 * public and have no accessors, so reads of them get no null mapping.
 */
package com.ralvadex.carmodel.bean.database;

import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.CarTag;

import java.util.List;

public class SerialListBean extends CarItemBean {
    private CarModelIntroduceHeadBean.TableBean table;
    private int uv;

    public CarModelIntroduceHeadBean.TableBean getTable() {
        return table;
    }

    public void setTable(CarModelIntroduceHeadBean.TableBean table) {
        this.table = table;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public int getNewSaleStatus() {
        return newSaleStatus;
    }

    public void setNewSaleStatus(int newSaleStatus) {
        this.newSaleStatus = newSaleStatus;
    }

    public String getPromotionLogo() {
        // A null field reads as an empty string, so an unset logo comes back as "" rather than
        // null; the two promotion getters below work the same way.
        return promotionLogo == null ? "" : promotionLogo;
    }

    public void setPromotionLogo(String promotionLogo) {
        this.promotionLogo = promotionLogo;
    }

    public String getPromotionTitle() {
        return promotionTitle == null ? "" : promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public String getPromotionLink() {
        return promotionLink == null ? "" : promotionLink;
    }

    public void setPromotionLink(String promotionLink) {
        this.promotionLink = promotionLink;
    }

    /**
     * Stored as a plain int with no null case, so an unset status reads as 0; imgCount below
     * behaves the same.
     */
    private int newSaleStatus;

    private int imgCount;

    private String picture;

    private String spell;

    /**
     * The accessors are isBrand and setBrand, so the setter drops the is prefix that the field
     * name carries.
     */
    private boolean isBrand;

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSpell() {
        return spell == null ? "" : spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public boolean isBrand() {
        return isBrand;
    }

    public void setBrand(boolean isBrand) {
        this.isBrand = isBrand;
    }


    public String getMaxFavorablePrice() {
        return maxFavorablePrice == null ? "" : maxFavorablePrice;
    }

    public void setMaxFavorablePrice(String maxFavorablePrice) {
        this.maxFavorablePrice = maxFavorablePrice;
    }

    /**
     * Public list with no accessor; it stays null unless assigned directly.
     */
    public List<CarTag> summaryModelTagsDynamic;

    /**
     * 车主价格
     */
    public String carOwnerPrice;


    /**
     * 经销商数量
     */
    public String dealerCountUnit;

    /**
     * Public like the two fields above it, so reading it gives null when unset rather than an
     * empty string.
     */
    public String localPriceRange;


    /**
     * 最高优惠
     */
    private String maxFavorablePrice;

    public boolean isPrestrain() {
        return isPrestrain;
    }

    public void setPrestrain(boolean prestrain) {
        isPrestrain = prestrain;
    }

    private boolean isPrestrain;

    public String getSubsidizedReferPrice() {
        return subsidizedReferPrice == null ? "" : subsidizedReferPrice;
    }

    public void setSubsidizedReferPrice(String subsidizedReferPrice) {
        // The setter also maps null to "", so the field never holds null after this setter runs;
        // the getter's own check still covers the case where the setter was never called.
        this.subsidizedReferPrice = subsidizedReferPrice == null ? "" : subsidizedReferPrice;
    }

    /** 补能补贴后价格
     */
    private String subsidizedReferPrice;

    /**
     * 电动车续航
     */
    private String electricRechargeMileage;

    /**
     * Unlike most getters in this class, returns the raw field, so the result is null when nothing
     * was set.
     */
    public String getElectricRechargeMileage() {
        return electricRechargeMileage;
    }

    public void setElectricRechargeMileage(String electricRechargeMileage) {

        this.electricRechargeMileage = electricRechargeMileage;
    }

    /**
     * 增程车判断  一级子品牌
     */
    private String serialFirstLevel;

    public String getSerialFirstLevel() {
        return serialFirstLevel;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged as
     * serialFirstLevel.
     */
    public void setSerialFirstLevel(String subLevelId) {
        this.serialFirstLevel = subLevelId;
    }
}
