/*
 * One reply in comment details: ids, author, content, creation time and like count.
 */
package com.ralvadex.news.model;

/**
 * @description 评论详情回复实体
 */
public class CommentFullRepliesBean {

    public String id;
    public String uuId;
    public int userId;
    public String username;
    public String content;
    public String createTime;
    public int likeCount;

    /**
     * Lists every field for debugging; string fields are quoted, so a null one prints as
     * id='null'.
     */
    @Override
    public String toString() {
        return "CommentFullRepliesBean{" +
                "id='" + id + '\'' +
                ", uuId='" + uuId + '\'' +
                ", userId=" + userId +
                ", username='" + username + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", likeCount=" + likeCount +
                '}';
    }
}
