package com.ralvadex.carmodel.bean.kobei;

/**
 * A heading row of the review page.
 */
public class KobeiCommentTitleBean extends com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen {
    public String title;
}
