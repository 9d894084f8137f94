/*
 * Carries a video id, a comment count and a list position, all public and 0 until set.
 */
package com.ralvadex.shortvideo.model;

/**
 * Description:小视频评论
 */

public class SelfVideoComment {
    public long mVideoId;
    public int mCommentNumber;
    public int mVideoPos;
    public SelfVideoComment() {
    }
    public SelfVideoComment(long videoId) {
        mVideoId = videoId;
    }
    /**
     * Sets the count but not the position, which stays 0; the three-argument form sets both.
     */
    public SelfVideoComment(long videoId, int commentData) {
        mVideoId = videoId;
        mCommentNumber = commentData;
    }

    public SelfVideoComment(long videoId, int videoPos, int commentData) {
        mVideoId = videoId;
        mVideoPos = videoPos;
        mCommentNumber = commentData;
    }
}
