/*
 * Parcelable holder for sprite image URLs and a WebVTT URL, written as a string list followed by a
 * string.
 */
package com.ralvadex.lib.player.ycplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlayImageSpriteInfo implements Parcelable {
    public List<String> imageUrls;
    public String webVttUrl;

    public PlayImageSpriteInfo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * misread the parcel.
     */
    protected PlayImageSpriteInfo(Parcel in) {
        imageUrls = in.createStringArrayList();
        webVttUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(imageUrls);
        dest.writeString(webVttUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayImageSpriteInfo> CREATOR = new Creator<PlayImageSpriteInfo>() {
        @Override
        public PlayImageSpriteInfo createFromParcel(Parcel in) {
            return new PlayImageSpriteInfo(in);
        }

        @Override
        public PlayImageSpriteInfo[] newArray(int size) {
            return new PlayImageSpriteInfo[size];
        }
    };
}
