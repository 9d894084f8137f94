/*
 * Holds an official website address and an int sale status behind plain getters and setters;
 * neither is checked or defaulted, so the url stays null until set.
 */
package com.ralvadex.carmodel.bean;

public class OfficialWebBean {
    private String officialWebsiteUrl;
    private int saleStatus;

    public String getOfficialWebsiteUrl() {
        return officialWebsiteUrl;
    }

    public void setOfficialWebsiteUrl(String officialWebsiteUrl) {
        this.officialWebsiteUrl = officialWebsiteUrl;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }
}
