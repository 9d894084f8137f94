/*
 * Describes one price record with series, trim, prices and city. cityId, h5url and showType are
 * private behind accessors, while the rest are public fields.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceTicketBean {
    public String remark;
    public String serialId;
    public String serialName;
    public String price;
    public String carReferPrice;
    public String trimName;
    public String trimId;
    public int year;
    public String purchaseTime;
    public String diffPrice;
    public int dataSource;
    public String id;
    public String landingPrice;
    public String referTotalPrice;
    private String cityId;
    public String cityName;
    public String showName;
    private String h5url;
    private int showType;

    public String getCityId() {
        // Returns "" for a null cityId, but setCityId stores null as given, so only reads are
        // normalised; getH5url works the same way.
        return cityId == null ? "" : cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getH5url() {
        return h5url == null ? "" : h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    /**
     * Stays 0 until setShowType is called.
     */
    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
