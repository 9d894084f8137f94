/*
 * Holds one discovered SDK device so it can be passed between components as a Parcelable or
 * Serializable value. The device data and then a name string are written to a parcel in the same
 * order that the parcel constructor reads them back. getDeviceName takes the name live from the
 * device data, not from the stored field.
 */
package com.ralvadex.lib.player.lelink;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.Serializable;

public class DraroNoLinkServiceInfo implements Parcelable , Serializable {
    private LelinkServiceInfo deviceData;
    private String deviceName;

    public static final Creator<DraroNoLinkServiceInfo> CREATOR = new Creator<DraroNoLinkServiceInfo>() {
        @Override
        public DraroNoLinkServiceInfo createFromParcel(Parcel in) {
            return new DraroNoLinkServiceInfo(in);
        }

        @Override
        public DraroNoLinkServiceInfo[] newArray(int size) {
            return new DraroNoLinkServiceInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public DraroNoLinkServiceInfo(){}
    protected DraroNoLinkServiceInfo(Parcel dest){
        this.deviceData = dest.readParcelable(LelinkServiceInfo.class.getClassLoader());
        this.deviceName = dest.readString();
    }

    public LelinkServiceInfo getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(LelinkServiceInfo deviceData) {
        this.deviceData = deviceData;
    }

    /**
     * Returns an empty string when no device is set, so callers can show it without a null check.
     */
    public String getDeviceName() {
        return getDeviceData() == null ? "" : getDeviceData().getName();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.deviceData, flags);
        dest.writeString(this.deviceName);
    }
}
