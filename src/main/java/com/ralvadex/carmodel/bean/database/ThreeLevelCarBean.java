/*
 * Extends Car with three String fields: masterId, whiteImg and serialName. Each getter returns an
 * empty string when its field is null, so an unset value never reaches callers as null. Each
 * setter stores its value as given, null included.
 */
package com.ralvadex.carmodel.bean.database;

import com.ralvadex.cardao.bean.Car;

public class ThreeLevelCarBean extends Car {

    private String masterId;
    private String whiteImg;
    private String serialName;

    public String getMasterId() {
        return masterId == null ? "" : masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getWhiteImg() {
        return whiteImg == null ? "" : whiteImg;
    }

    public void setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg;
    }

    public String getSerialName() {
        return serialName == null ? "" : serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }
}
