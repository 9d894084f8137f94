package com.ralvadex.libcommon.commentsystem.been;

/**
 * What a comment page shares; CommentFragment takes it from its builder.
 */
public class ShareData {
}
