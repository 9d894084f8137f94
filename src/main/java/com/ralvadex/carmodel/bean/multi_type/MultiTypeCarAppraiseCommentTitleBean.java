/*
 * Public-field holder for an avatar path, an object id and an int comment count.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCarAppraiseCommentTitleBean {
    public String avatarpath;
    public String objectId;
    public int comments;
}
