/*
 * Record of serial, car, plate, master and status fields. It can cross process or component
 * boundaries as a Parcel and can also go through Java serialization. isIdentityed derives a yes or
 * no from status alone.
 */
package com.ralvadex.shortvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Identification implements Parcelable,Serializable {

    public int serialId;
    public String serialName;
    public int carId;
    public String carName;
    public String plateCode;
    /**
     * Starts at -1, so a new instance is not identified; only a status of 2 makes isIdentityed
     * true.
     */
    public int status =-1;
    public int masterId;
    public String masterName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. The Parcel constructor reads the
        // same sequence, so any change must be made in both places, or values land in the wrong
        // fields.
        dest.writeInt(this.status);
        dest.writeInt(this.serialId);
        dest.writeInt(this.masterId);
        dest.writeString(this.masterName);
        dest.writeString(this.serialName);
        dest.writeInt(this.carId);
        dest.writeString(this.carName);
        dest.writeString(this.plateCode);
    }

    public Identification() {
    }

    protected Identification(Parcel in) {
        this.status = in.readInt();
        this.serialId = in.readInt();
        this.masterId = in.readInt();
        this.masterName = in.readString();
        this.serialName = in.readString();
        this.carId = in.readInt();
        this.carName = in.readString();
        this.plateCode = in.readString();
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor, and to size
     * arrays.
     */
    public static final Creator<Identification> CREATOR = new Creator<Identification>() {
        @Override
        public Identification createFromParcel(Parcel source) {
            return new Identification(source);
        }

        @Override
        public Identification[] newArray(int size) {
            return new Identification[size];
        }
    };

    public boolean isIdentityed(){
        return status == 2;
    }
}
