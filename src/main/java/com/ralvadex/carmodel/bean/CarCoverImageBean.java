/*
 * Holds a car name and a photo address for the compare view, with a helper that tells whether the
 * photo is missing.
 */
package com.ralvadex.carmodel.bean;

/**
 * The cover picture of a car to compare.
 */
public class CarCoverImageBean {
    private String carName;
    private String photoUrl;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isPhotoEmpty() {
        // True for both null and zero length, so callers need no separate null check.
        return photoUrl == null || photoUrl.length() == 0;
    }
}
