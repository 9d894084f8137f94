/*
 * Snapshot of one playback session, converting millisecond inputs into whole seconds and a 0–100
 * progress percentage at construction; only the autoplay flag can change afterwards.
 */
package com.ralvadex.lib.player.ycplayer.model;

public class PlayResult {

    private String videoId;
    private int videoType;
    private int playLength;
    private int progress;
    private int viewlength;
    private boolean isAutoPlay;
    private long currentPosition; // 播放进度

    public PlayResult(String videoId, int videoType, long currentPosition, long duration, long playLength, boolean isAutoPlay) {
        this.videoId = videoId;
        this.videoType = videoType;
        // Millisecond values are truncated to whole seconds, so 61999 ms becomes 61.
        this.viewlength = (int) (duration / 1000);
        this.playLength = (int) (playLength / 1000);
        this.isAutoPlay = isAutoPlay;
        this.currentPosition = currentPosition;

        // Progress rounds up: 30000 ms of 45000 ms gives 66.67, stored as 67, and positions past
        // the end are capped at 100. With duration 0 the float division yields Infinity, or NaN
        // when the position is also 0. Infinity casts to Integer.MAX_VALUE and is then capped to
        // 100, while NaN casts to 0.
        double v = 100 * (float) currentPosition / (float) duration;
        try {
            int progress = (int) Math.ceil(v);
            progress = Math.min(progress, 100);
            this.progress = progress;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getPlayLength() {
        return playLength;
    }

    public int getProgress() {
        return progress;
    }

    public int getViewlength() {
        return viewlength;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public PlayResult setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        return this;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public String toString() {
        return "PlayResult{" +
                "videoId='" + videoId + '\'' +
                ", playLength=" + playLength +
                ", progress=" + progress +
                ", viewlength=" + viewlength +
                ", isAutoPlay=" + isAutoPlay +
                '}';
    }
}
