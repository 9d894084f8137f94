package com.ralvadex.libcommon.commentsystem.been;

/**
 * Header row with the author's avatar and the comment count (state type 3).
 */
public class ComponentCommentAvatarAndTitleBean extends CommentBaseBeen {

    public String avatarpath;
    public int comments;
}
