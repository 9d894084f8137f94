package com.ralvadex.libcommon.commentsystem.been;

/**
 * Result of following a user: attentionType 1 means followed.
 */
public class CarSdConcernBean {

    public int attentionCount;
    public int attentionType;
}
