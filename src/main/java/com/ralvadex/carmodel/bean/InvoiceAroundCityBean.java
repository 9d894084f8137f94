/*
 * Holds one nearby city's id, name, lowest price and invoice count, all as strings stored
 * unchanged.
 */
package com.ralvadex.carmodel.bean;

/**
 * Invoice prices of a series in a city nearby.
 */
public class InvoiceAroundCityBean {
    private String cityId;
    private String cityName;
    /**
     * minCarPrice and invoiceCount are text, so comparing or summing them across cities needs
     * parsing; as strings, "12" sorts before "9".
     */
    private String minCarPrice;
    private String invoiceCount;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMinCarPrice() {
        return minCarPrice;
    }

    public void setMinCarPrice(String minCarPrice) {
        this.minCarPrice = minCarPrice;
    }

    public String getInvoiceCount() {
        return invoiceCount;
    }

    public void setInvoiceCount(String invoiceCount) {
        this.invoiceCount = invoiceCount;
    }
}
