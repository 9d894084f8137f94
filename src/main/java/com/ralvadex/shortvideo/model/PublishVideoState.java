/*
 * Reports the result of a publish: a status of SUCCESS or ERROR, the VideoData involved and an
 * optional Throwable, all fixed at construction.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;

public class PublishVideoState {


    private int mStatus;
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    private VideoData mData;

    public int getmStatus() {
        return mStatus;
    }

    public Throwable getmThrowable() {
        return mThrowable;
    }

    private Throwable mThrowable;

    public VideoData getData() {
        return mData;
    }

    public PublishVideoState(int status, VideoData data) {
        // Delegates with a null Throwable, so getmThrowable returns null for results built with
        // this constructor.
        this(status, data, null);
    }

    public PublishVideoState(int status, VideoData data, Throwable ex) {
        this.mData = data;
        this.mStatus = status;
        this.mThrowable = ex;
    }

    /**
     * Returns -1 every time; no field is read.
     */
    public int getFrom() {
        return -1;
    }
}
