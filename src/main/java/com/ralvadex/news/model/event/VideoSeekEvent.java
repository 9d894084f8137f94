/*
 * Carries a video's playback progress, its id and a finished flag. Each setter returns the same
 * instance, so a sender can chain calls, for example new
 * VideoSeekEvent(0.5f).setVideoId(id).setFinish(true).
 */
package com.ralvadex.news.model.event;

/**
 * 视频进度改变
 */

public class VideoSeekEvent {
    public float seek;
    public String videoId;

    public boolean isFinish;

    public VideoSeekEvent() {
    }

    public VideoSeekEvent(float seek) {
        this.seek = seek;
    }

    public VideoSeekEvent setSeek(float seek) {
        this.seek = seek;
        return this;
    }

    public VideoSeekEvent setVideoId(String videoId){
        this.videoId = videoId;
        return this;
    }

    public VideoSeekEvent setFinish(boolean isFinish){
        this.isFinish = isFinish;
        return this;
    }
}
