package com.ralvadex.libcommon.commentsystem.been;

import java.util.List;

/**
 * A page of comments: the hot ones (first page only) and the newest.
 */
public class CommentDataResponseBean {

    public int commentCount;
    public List<CommonCommentBean> hotList;
    public List<CommonCommentBean> list;
}
