package com.ralvadex.libcommon.commentsystem.been;

import java.util.List;

/**
 * A comment with a page of its replies.
 */
public class CommentDetailDataResponseBean {

    public CommonCommentBean comment;
    public List<CommonCommentReplyBean> list;
}
