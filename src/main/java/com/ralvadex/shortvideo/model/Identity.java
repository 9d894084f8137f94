/*
 * Holds a profile identity's type, description and review status, with named int constants for
 * each allowed value. It is passed as a Parcel or serialized. The public constructor and the field
 * defaults set the same three fields that writeToParcel and the Parcel constructor move, in the
 * same order.
 */
package com.ralvadex.shortvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Identity implements Parcelable,Serializable {
    public static final int IDENTITY_TYPE_DEFAULT = 0;//默认身份
    public static final int IDENTITY_TYPE_PERSON = 1;//个人身份
    public static final int IDENTITY_TYPE_AGENCY = 2;//机构身份
    public static final int IDENTITY_STATUS_UNCOMMIT = 0;//未提交审核
    public static final int IDENTITY_STATUS_UNCHECK = 1;//未审核
    public static final int IDENTITY_STATUS_PASS = 2;//审核通过
    public static final int IDENTITY_STATUS_UNPASS = 3;//审核不通过

    /**
     * Both defaults are the 0 constants, IDENTITY_TYPE_DEFAULT and IDENTITY_STATUS_UNCOMMIT, so a
     * no-arg instance is type 0 and status 0.
     */
    public int type = IDENTITY_TYPE_DEFAULT;
    public String description;
    public int status = IDENTITY_STATUS_UNCOMMIT;

    /**
     * Stores the arguments as given. Ints outside the declared constants, such as type 5, are kept
     * as they are.
     */
    public Identity(int type, String description, int status) {
        this.type = type;
        this.description = description;
        this.status = status;
    }

    public Identity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, description, status must match the reads in the Parcel constructor
        // one for one.
        dest.writeInt(this.type);
        dest.writeString(this.description);
        dest.writeInt(this.status);
    }

    protected Identity(Parcel in) {
        this.type = in.readInt();
        this.description = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android rebuilds instances through the protected Parcel constructor and sizes arrays through
     * newArray.
     */
    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel source) {
            return new Identity(source);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };
}
