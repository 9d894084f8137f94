/*
 * Carries three strings for one compared picture: the car's name, the position's name and the
 * photo's address. Each is a plain field with a getter and setter and no checks, so any of them
 * may be null.
 */
package com.ralvadex.carmodel.bean;

/**
 * A picture of one position of a car, compared side by side.
 */
public class CarImageParamsCompareBean {
    private String carName;
    private String positionName;
    private String photoUrl;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
