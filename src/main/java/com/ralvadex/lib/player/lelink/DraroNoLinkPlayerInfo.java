/*
 * Wraps one SDK LelinkPlayerInfo that describes a media item to cast, with setters that write
 * straight through to it. The inner object is created on first need, so the setters always reach a
 * non-null one, whichever constructor was used. LelinkManager.play hands the whole wrapper to
 * LelinkInfoConverter, so the fields set here, including the target device, are what reach the
 * SDK.
 */
package com.ralvadex.lib.player.lelink;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;

import java.io.Serializable;

public class DraroNoLinkPlayerInfo implements Parcelable, Serializable {
    /**
     * Read only through getPlayerInfo, which replaces a null value with a fresh LelinkPlayerInfo
     * before returning it.
     */
    private LelinkPlayerInfo playerInfo;

    public static int MEDIA_TYPE_AUDIO = LelinkPlayerInfo.TYPE_AUDIO;
    public static int MEDIA_TYPE_IMAGE = LelinkPlayerInfo.TYPE_IMAGE;
    public static int MEDIA_TYPE_VIDEO = 102;


    public static final Creator<DraroNoLinkPlayerInfo> CREATOR = new Creator<DraroNoLinkPlayerInfo>() {
        @Override
        public DraroNoLinkPlayerInfo createFromParcel(Parcel in) {
            return new DraroNoLinkPlayerInfo(in);
        }

        @Override
        public DraroNoLinkPlayerInfo[] newArray(int size) {
            return new DraroNoLinkPlayerInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public DraroNoLinkPlayerInfo() {
        if (null == playerInfo) {
            this.playerInfo = new LelinkPlayerInfo();
        }
    }

    /**
     * A parcel that held no player info leaves this null, and getPlayerInfo rebuilds it on first
     * use.
     */
    protected DraroNoLinkPlayerInfo(Parcel in) {
        this.playerInfo = in.readParcelable(LelinkPlayerInfo.class.getClassLoader());
    }

    public LelinkPlayerInfo getPlayerInfo() {
        if (null == playerInfo) {
            this.playerInfo = new LelinkPlayerInfo();
        }
        return this.playerInfo;
    }

    public void setType(int type) {
        getPlayerInfo().setType(type);
    }

    public void setUrl(String url) {
        getPlayerInfo().setUrl(url);
    }

    public void setAesKey(String aesKey) {
        getPlayerInfo().setAesKey(aesKey);
    }

    public void setStartPosition(int startPosition) {
        getPlayerInfo().setStartPosition(startPosition);
    }

    /**
     * A null argument leaves the current target unchanged. A service whose device data is null
     * still sets a null target.
     */
    public void setLelinkServiceInfo(DraroNoLinkServiceInfo serviceInfo) {
        if (null != serviceInfo) {
            getPlayerInfo().setServiceInfo(serviceInfo.getDeviceData());
        }
    }

    public void writeToParcel(Parcel dest, int flags) {

    }


}
