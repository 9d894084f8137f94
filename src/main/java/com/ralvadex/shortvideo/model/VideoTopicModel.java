/*
 * Holds one topic's id, name, image URL, content, join count and reward flag, and is passed
 * between components as a Parcelable.
 */
package com.ralvadex.shortvideo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题数据模型
 */

public class VideoTopicModel implements Parcelable {
    public long topicId;
    public String topicName;
    public String imageUrl;
    public String content;
    private int joinNum;
    private boolean reward;


    public VideoTopicModel() {

    }


    /**
     * Reads exactly the four fields that writeToParcel writes, in the same order. joinNum and
     * reward are not parceled, so a rebuilt copy has 0 and false.
     */
    protected VideoTopicModel(Parcel in) {
        topicId = in.readLong();
        topicName = in.readString();
        imageUrl = in.readString();
        content = in.readString();
    }


    public static final Creator<VideoTopicModel> CREATOR = new Creator<VideoTopicModel>() {
        @Override
        public VideoTopicModel createFromParcel(Parcel in) {
            return new VideoTopicModel(in);
        }

        @Override
        public VideoTopicModel[] newArray(int size) {
            return new VideoTopicModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(topicId);
        dest.writeString(topicName);
        dest.writeString(imageUrl);
        dest.writeString(content);
    }

    public int getJoinNum() {
        return joinNum;
    }

    /**
     * Reports the flag stored by setReward; false until set.
     */
    public boolean hasReward() {
        return reward;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }
}
