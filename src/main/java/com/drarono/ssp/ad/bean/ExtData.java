/*
 * Holds six string fields describing extra ad content: big-image and button URLs with their link
 * URLs, plus a dealer name and phone. Each field is exposed through a plain getter and setter,
 * starts null, and is not checked on set. Implementing Serializable lets instances go through Java
 * object serialization, which works because every field is a String.
 */
package com.drarono.ssp.ad.bean;

import java.io.Serializable;

public class ExtData implements Serializable {

    private String bigimgUrl;
    private String btnUrl;
    private String bigimgLinkUrl;
    private String dealerName;
    private String btnLinkUrl;
    private String dealerPhone;

    public String getDealerPhone() {
        return dealerPhone;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    public String getBtnLinkUrl() {
        return btnLinkUrl;
    }

    public void setBtnLinkUrl(String btnLinkUrl) {
        this.btnLinkUrl = btnLinkUrl;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getBigimgLinkUrl() {
        return bigimgLinkUrl;
    }

    public void setBigimgLinkUrl(String bigimgLinkUrl) {
        this.bigimgLinkUrl = bigimgLinkUrl;
    }

    public String getBigimgUrl() {
        return bigimgUrl;
    }

    public void setBigimgUrl(String bigimgUrl) {
        this.bigimgUrl = bigimgUrl;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }
}
