/*
 * Holds a CarRelatedImageBean along with an album id and an int otherNumber. Only the album id
 * getter substitutes a default.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageBean;

public class MultiTypeImageGroupHideItemBean {

    private CarRelatedImageBean CarRelatedImageBean;
    private String mAlbumId;
    /**
     * Stays 0 until setOtherNumber is called.
     */
    private int otherNumber;

    public CarRelatedImageBean getCarRelatedImageBean() {
        return CarRelatedImageBean;
    }

    public void setCarRelatedImageBean(CarRelatedImageBean CarRelatedImageBean) {
        this.CarRelatedImageBean = CarRelatedImageBean;
    }

    public void setAlbumId(String mAlbumId) {
        this.mAlbumId = mAlbumId;
    }

    /**
     * Returns an empty string instead of null, so callers can use the album id without a null
     * check even if setAlbumId was never called or was given null.
     */
    public String getmAlbumId() {
        return mAlbumId == null ? "" : mAlbumId;
    }

    public void setOtherNumber(int otherNumber) {
        this.otherNumber = otherNumber;
    }

    public int getOtherNumber() {
        return otherNumber;
    }
}
