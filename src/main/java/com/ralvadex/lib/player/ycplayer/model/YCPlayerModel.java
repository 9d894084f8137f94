/*
 * Parcelable description of one video to play: identifiers, URLs, quality variants, sprite preview
 * data, live, ad and cast flags, and an open-ended Bundle of extra parameters. Instances move
 * between components through the CREATOR and writeToParcel pair, which must serialize the fields
 * in matching order. Identity for equals and hashCode rests only on videoId, videoType, isAdVideo
 * and videoURL, so models that differ in title, qualities or extras still compare equal.
 */
package com.ralvadex.lib.player.ycplayer.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class YCPlayerModel implements Parcelable {
    public String videoId;
    public int videoType;
    public String title;
    public String videoURL;
    public String placeholderImage;
    public int duration;
    public int appid;
    public String fileid;
    public List<IVideoQuality> mQualityList;
    public PlayImageSpriteInfo imageInfo;
    public boolean isLiving;
    public boolean isAdVideo;
    public boolean canAirPlay;
    public String refuseAirPlayReason; // 不支持投屏的原因
    /**
     * Defaults to true for models built with the no-arg constructor; the parcel constructor
     * overwrites it with the written value.
     */
    public boolean hasFav = true;
    public String uniqueId; // 唯一标识
    public Bundle mExtParams;

    /**
     * Lazily creates the bundle so callers can put extras without a null check; that same instance
     * is then kept in mExtParams.
     */
    public Bundle getExtParams() {
        if (mExtParams == null) {
            mExtParams = new Bundle();
        }
        return mExtParams;
    }

    public YCPlayerModel() {
    }

    /**
     * Field reads must keep the same order and types as writeToParcel, so a new field has to be
     * added at the same position on both sides.
     */
    protected YCPlayerModel(Parcel in) {
        videoId = in.readString();
        videoType = in.readInt();
        title = in.readString();
        videoURL = in.readString();
        placeholderImage = in.readString();
        duration = in.readInt();
        appid = in.readInt();
        fileid = in.readString();
        // A fresh list is always allocated before reading, so mQualityList is non-null after
        // unparceling. Elements are resolved with IVideoQuality's class loader and must be types
        // that writeList can write, such as Parcelable or Serializable implementations.
        mQualityList = new ArrayList<>();
        in.readList(mQualityList, IVideoQuality.class.getClassLoader());
        imageInfo = in.readParcelable(PlayImageSpriteInfo.class.getClassLoader());
        // Booleans travel as single bytes, 1 for true and 0 for false.
        isLiving = in.readByte() != 0;
        isAdVideo = in.readByte() != 0;
        canAirPlay = in.readByte() != 0;
        refuseAirPlayReason = in.readString();
        hasFav = in.readByte() != 0;
        uniqueId = in.readString();
        mExtParams = in.readBundle();
    }

    @Override
    public String toString() {
        return "YCPlayerModel{" +
                "videoId='" + videoId + '\'' +
                ", videoType=" + videoType +
                ", title='" + title + '\'' +
                ", videoURL='" + videoURL + '\'' +
                ", placeholderImage='" + placeholderImage + '\'' +
                ", duration=" + duration +
                ", appid=" + appid +
                ", fileid='" + fileid + '\'' +
                ", mQualityList=" + mQualityList +
                ", imageInfo=" + imageInfo +
                ", isLiving=" + isLiving +
                ", isAdVideo=" + isAdVideo +
                ", canAirPlay=" + canAirPlay +
                ", refuseAirPlayReason='" + refuseAirPlayReason + '\'' +
                ", hasFav=" + hasFav +
                ", mExtParams=" + mExtParams +
                '}';
    }

    /**
     * Only type, ad flag, id and URL take part, so two models with the same videoId and videoURL
     * but different titles are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        YCPlayerModel that = (YCPlayerModel) o;
        return videoType == that.videoType &&
                isAdVideo == that.isAdVideo &&
                Objects.equals(videoId, that.videoId) &&
                Objects.equals(videoURL, that.videoURL);
    }

    /**
     * Built from the same four fields as equals, which keeps equal models in the same hash bucket;
     * null strings contribute 0.
     */
    @Override
    public int hashCode() {
        int result = videoId != null ? videoId.hashCode() : 0;
        result = 31 * result + videoType;
        result = 31 * result + (isAdVideo ? 1 : 0);
        result = 31 * result + (videoURL != null ? videoURL.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeInt(videoType);
        dest.writeString(title);
        dest.writeString(videoURL);
        dest.writeString(placeholderImage);
        dest.writeInt(duration);
        dest.writeInt(appid);
        dest.writeString(fileid);
        dest.writeList(mQualityList);
        dest.writeParcelable(imageInfo, flags);
        dest.writeByte((byte) (isLiving ? 1 : 0));
        dest.writeByte((byte) (isAdVideo ? 1 : 0));
        dest.writeByte((byte) (canAirPlay ? 1 : 0));
        dest.writeString(refuseAirPlayReason);
        dest.writeByte((byte) (hasFav ? 1 : 0));
        dest.writeString(uniqueId);
        dest.writeBundle(mExtParams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YCPlayerModel> CREATOR = new Creator<YCPlayerModel>() {
        @Override
        public YCPlayerModel createFromParcel(Parcel in) {
            return new YCPlayerModel(in);
        }

        @Override
        public YCPlayerModel[] newArray(int size) {
            return new YCPlayerModel[size];
        }
    };
}
