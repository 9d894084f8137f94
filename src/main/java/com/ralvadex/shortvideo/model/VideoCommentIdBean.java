/*
 * Holds a comment id paired with a uuid string.
 */
package com.ralvadex.shortvideo.model;

public class VideoCommentIdBean {
    public String id;// 评论id
    public String uuid;// 用户id
}
