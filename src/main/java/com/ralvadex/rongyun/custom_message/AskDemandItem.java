/*
 * Holds one ask-demand entry: a type, a car name and id, a default selection and an array of item
 * strings. It implements Parcelable so an entry can be passed between Android components. obtain
 * fills a new instance through its setters. writeToParcel writes four strings and then the array,
 * and the Parcel constructor reads them back in that same order. The support @Keep annotation
 * keeps the class from being removed or renamed by code shrinking.
 */
package com.ralvadex.rongyun.custom_message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import io.rong.common.ParcelUtils;

@Keep
public class AskDemandItem implements Parcelable {

    private String type;

    private String carName;

    private String carId;

    private String defaultselect;

    private String[] item;

    public AskDemandItem() {
    }

    /**
     * The carCode argument is stored as carId, the value that getCarId returns.
     */
    public static AskDemandItem obtain(String defaultselect, String type, String carName, String carCode, String[] item) {
        AskDemandItem askDemandItem = new AskDemandItem();
        askDemandItem.setType(type);
        askDemandItem.setCarName(carName);
        askDemandItem.setCarId(carCode);
        askDemandItem.setDefaultselect(defaultselect);
        askDemandItem.setItem(item);
        return askDemandItem;
    }

    /**
     * The read order (type, carName, carId, defaultselect, then the item array) must stay
     * identical to the write order in writeToParcel, or the fields shift into the wrong slots.
     */
    public AskDemandItem(Parcel in) {
        setType(ParcelUtils.readFromParcel(in));
        setCarName(ParcelUtils.readFromParcel(in));
        setCarId(ParcelUtils.readFromParcel(in));
        setDefaultselect(ParcelUtils.readFromParcel(in));
        setItem(in.createStringArray());
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carCode) {
        this.carId = carCode;
    }

    public void setDefaultselect(String defaultselect) {
        this.defaultselect = defaultselect;
    }

    public String getDefaultselect() {
        return defaultselect;
    }

    public void setItem(String[] item) {
        this.item = item;
    }

    public String[] getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType());
        dest.writeString(getCarName());
        dest.writeString(getCarId());
        dest.writeString(getDefaultselect());
        // A null item array is written as length -1, and createStringArray reads that back as
        // null. An exception here is printed and not rethrown.
        try {
            dest.writeStringArray(getItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Creator<AskDemandItem> CREATOR = new Creator() {

        @Override
        public AskDemandItem createFromParcel(Parcel source) {
            return new AskDemandItem(source);
        }

        @Override
        public AskDemandItem[] newArray(int size) {
            return new AskDemandItem[size];
        }
    };

}
