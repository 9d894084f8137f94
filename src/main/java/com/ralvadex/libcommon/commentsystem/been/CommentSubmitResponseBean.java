package com.ralvadex.libcommon.commentsystem.been;

/**
 * The server's ids for a comment just posted.
 */
public class CommentSubmitResponseBean {

    public String id;
    public String uuid;
}
