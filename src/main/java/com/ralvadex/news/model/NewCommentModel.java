/*
 * Comment page data: latest comments, hot comments and a total count.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.model.itemmodel.CommentBean;

import java.util.List;

public class NewCommentModel {

    public List<CommentBean> list;
    public List<CommentBean> hotList;
    public int total;

}
