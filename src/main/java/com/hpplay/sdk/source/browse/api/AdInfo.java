/*
 * Turns one ad from the ad server's JSON into an object that can pass between Android components
 * as a Parcelable. A nested "parent" object becomes another AdInfo, so a chain of parents is built
 * recursively. The Parcel form writes and reads the same fields in the same order.
 */
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One ad of the ad server's answer: its id, source id and, when it is part of another ad, that
 * parent ad (the "parent" object of the JSON).
 */
public class AdInfo implements Parcelable {
    private int id;
    private String sourceId;
    private AdInfo parentInfo;

    /**
     * A null json leaves id 0 and the other fields null. Missing keys give org.json's defaults: 0
     * for id and an empty string for sourceId.
     */
    public AdInfo(JSONObject json) {
        if (json != null) {
            id = json.optInt("id");
            sourceId = json.optString("sourceId");
            JSONObject parent = json.optJSONObject("parent");
            if (parent != null) {
                parentInfo = new AdInfo(parent);
            }
        }
    }

    /**
     * Reads in the order writeToParcel writes: id, sourceId, then the parent, which is read
     * recursively through the CREATOR.
     */
    protected AdInfo(Parcel in) {
        id = in.readInt();
        sourceId = in.readString();
        parentInfo = in.readParcelable(AdInfo.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public AdInfo getParentInfo() {
        return parentInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(sourceId);
        dest.writeParcelable(parentInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
