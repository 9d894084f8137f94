/*
 * Holds the fields of one invoice record: car, city, purchase time, an invoice link, and a set of
 * price, tax and fee values. Every price, tax and fee value is kept as a String, so any sum or
 * comparison needs the caller to parse it first. Only id is normalised; every other getter returns
 * its field exactly as stored.
 */
package com.ralvadex.carmodel.bean;

public class InvoiceDetailBean {

    /**
     * setId and getId both map null to an empty string, so getId never returns null even when the
     * field was never set.
     */
    private String id;
    /**
     * The int fields carId, cityId, year and showType default to 0 while unset, so 0 cannot be
     * told apart from a missing value.
     */
    private int carId;
    private String carName;
    private int cityId;
    private String cityName;
    private String purchaseTime;
    private String invoiceUrl;
    private String purchasePrice;
    private String referPrice;
    /**
     * diffPrice is stored as given; nothing here derives it from purchasePrice and referPrice.
     */
    private String diffPrice;
    private String landingPrice;
    private String referTotalPrice;
    private String purchaseTax;
    private String cinsurance;
    private String sali;
    private String vvTax;
    private String cardFee;
    private String others;
    private int year;
    private int showType;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }


    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }


    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(String diffPrice) {
        this.diffPrice = diffPrice;
    }

    public String getLandingPrice() {
        return landingPrice;
    }

    public void setLandingPrice(String landingPrice) {
        this.landingPrice = landingPrice;
    }

    public String getReferTotalPrice() {
        return referTotalPrice;
    }

    public void setReferTotalPrice(String referTotalPrice) {
        this.referTotalPrice = referTotalPrice;
    }

    public String getPurchaseTax() {
        return purchaseTax;
    }

    public void setPurchaseTax(String purchaseTax) {
        this.purchaseTax = purchaseTax;
    }

    public String getCinsurance() {
        return cinsurance;
    }

    public void setCinsurance(String cinsurance) {
        this.cinsurance = cinsurance;
    }

    public String getSali() {
        return sali;
    }

    public void setSali(String sali) {
        this.sali = sali;
    }

    public String getVvTax() {
        return vvTax;
    }

    public void setVvTax(String vvTax) {
        this.vvTax = vvTax;
    }

    public String getCardFee() {
        return cardFee;
    }

    public void setCardFee(String cardFee) {
        this.cardFee = cardFee;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Normalising here as well as in getId keeps the stored field non-null after any call to this
     * setter.
     */
    public void setId(String id) {
        this.id = id == null ? "" : id;
    }
}
