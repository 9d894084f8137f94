/*
 * Gathers everything one play request needs. Setters fill the fields before the object is passed
 * on, and getters read them back. writeToParcel and the Parcel constructor copy only part of the
 * state: type, url, localPath, uri, startPosition, serviceInfo, monitors, intent, both levels, the
 * audio flag, aesKey, infoContent and infoType. The options map, activity, playerInfoBean and
 * mediaAssetBean are not written, so they are empty or null in any copy rebuilt from a parcel.
 */
package com.hpplay.sdk.source.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.bean.PlayerInfoBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What to play and where: the media (a URL, a local path or a content Uri) with its type, the
 * target device, the start position, and options keyed by number (setExtra / getOption). For a
 * mirror (type 2) it carries the screen-capture permission Intent and the mirror's levels.
 */
public class LelinkPlayerInfo implements Parcelable {
    public static final int TYPE_MIRROR = 2;
    public static final int TYPE_AUDIO = 101;
    public static final int TYPE_VIDEO = 102;
    public static final int TYPE_IMAGE = 103;

    private int type;
    private String url;
    private String localPath;
    private Uri uri;
    private int startPosition;
    private LelinkServiceInfo serviceInfo;
    private List<String> monitors;
    /**
     * Each instance has its own map. Setting the same option again replaces the earlier value.
     */
    private final Map<Integer, Object> options = new HashMap<>();
    private Intent intent;
    private Activity activity;
    private int resolutionLevel;
    private int bitRateLevel;
    private boolean mirrorAudioEnabled;
    private String aesKey;
    private String infoContent;
    /**
     * Starts at -1 rather than 0, so an object that never had setInfoType called reports -1.
     */
    private int infoType = -1;
    private PlayerInfoBean playerInfoBean;
    private MediaAssetBean mediaAssetBean;

    public LelinkPlayerInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later value.
     */
    protected LelinkPlayerInfo(Parcel in) {
        type = in.readInt();
        url = in.readString();
        localPath = in.readString();
        // Nested parcelables are read with their own class's loader, so they can be rebuilt.
        uri = in.readParcelable(Uri.class.getClassLoader());
        startPosition = in.readInt();
        serviceInfo = in.readParcelable(LelinkServiceInfo.class.getClassLoader());
        // Pairs with writeStringList. A null list written there comes back as null, not an empty
        // list.
        monitors = in.createStringArrayList();
        intent = in.readParcelable(Intent.class.getClassLoader());
        resolutionLevel = in.readInt();
        bitRateLevel = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false.
        mirrorAudioEnabled = in.readByte() != 0;
        aesKey = in.readString();
        infoContent = in.readString();
        infoType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeParcelable(uri, flags);
        dest.writeInt(startPosition);
        dest.writeParcelable(serviceInfo, flags);
        dest.writeStringList(monitors);
        dest.writeParcelable(intent, flags);
        dest.writeInt(resolutionLevel);
        dest.writeInt(bitRateLevel);
        dest.writeByte((byte) (mirrorAudioEnabled ? 1 : 0));
        dest.writeString(aesKey);
        dest.writeString(infoContent);
        dest.writeInt(infoType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object through this field. It must stay public static and named
     * CREATOR.
     */
    public static final Creator<LelinkPlayerInfo> CREATOR = new Creator<LelinkPlayerInfo>() {
        @Override
        public LelinkPlayerInfo createFromParcel(Parcel in) {
            return new LelinkPlayerInfo(in);
        }

        @Override
        public LelinkPlayerInfo[] newArray(int size) {
            return new LelinkPlayerInfo[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * The getter's name differs from setServiceInfo's, but both use the same field.
     */
    public LelinkServiceInfo getLelinkServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public List<String> getMonitors() {
        return monitors;
    }

    public void setMonitors(List<String> monitors) {
        this.monitors = monitors;
    }

    /**
     * Stores an option's value (e.g. 1048625 full screen); getOption answers it, null when unset.
     */
    public void setExtra(int option, Object value) {
        options.put(option, value);
    }

    /**
     * Extra values are ignored. The answer depends only on the option number, and it is null both
     * for an unset option and for one stored as null.
     */
    public Object getOption(int option, Object... values) {
        return options.get(option);
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getResolutionLevel() {
        return resolutionLevel;
    }

    public void setResolutionLevel(int resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
    }

    public int getBitRateLevel() {
        return bitRateLevel;
    }

    public void setBitRateLevel(int bitRateLevel) {
        this.bitRateLevel = bitRateLevel;
    }

    public boolean isMirrorAudioEnabled() {
        return mirrorAudioEnabled;
    }

    /**
     * Despite its name, this sets mirrorAudioEnabled, which isMirrorAudioEnabled reads.
     */
    public void setFlag(boolean mirrorAudioEnabled) {
        this.mirrorAudioEnabled = mirrorAudioEnabled;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public PlayerInfoBean getPlayerInfoBean() {
        return playerInfoBean;
    }

    public void setPlayerInfoBean(PlayerInfoBean playerInfoBean) {
        this.playerInfoBean = playerInfoBean;
    }

    /**
     * Returns the MediaAssetBean set by setFlingInfo. The bean does not survive parceling.
     */
    public MediaAssetBean getFlingInfo() {
        return mediaAssetBean;
    }

    public void setFlingInfo(MediaAssetBean mediaAssetBean) {
        this.mediaAssetBean = mediaAssetBean;
    }
}
