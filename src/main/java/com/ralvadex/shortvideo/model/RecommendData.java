/*
 * Recommendation record holding an item id, an optional dma, a list style, a log id, extra text
 * and a position. It moves as a Parcel or through Java serialization.
 */
package com.ralvadex.shortvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RecommendData  implements Parcelable,Serializable {
    public String itemId;
    public String dma;// 可空
    public int style =0;// 列表样式  0:小图 1:大图 2:视频
    public String logid;
    public String ext;
    public int position =0;// 列表位置

    /**
     * Leaves every string null and both style and position at 0.
     */
    public RecommendData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order itemId, dma, style, logid, ext, position must match the reads in the
        // Parcel constructor one for one; a mismatch shifts strings into the wrong fields.
        dest.writeString(this.itemId);
        dest.writeString(this.dma);
        dest.writeInt(this.style);
        dest.writeString(this.logid);
        dest.writeString(this.ext);
        dest.writeInt(this.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RecommendData(Parcel in) {
        this.itemId = in.readString();
        this.dma = in.readString();
        this.style = in.readInt();
        this.logid = in.readString();
        this.ext = in.readString();
        this.position = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<RecommendData> CREATOR = new Parcelable.Creator<RecommendData>() {
        @Override
        public RecommendData createFromParcel(Parcel source) {
            return new RecommendData(source);
        }

        @Override
        public RecommendData[] newArray(int size) {
            return new RecommendData[size];
        }
    };
}
