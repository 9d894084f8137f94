/*
 * Carries a video id; comentCount starts at -1 until set.
 */
package com.ralvadex.shortvideo.model;

public class VideoCommentPostSuccess {
    public long videoId;
    public int comentCount = -1;

    public VideoCommentPostSuccess(long videoId) {
        this.videoId = videoId;
    }
}
