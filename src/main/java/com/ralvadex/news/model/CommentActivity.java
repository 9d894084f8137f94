/*
 * Comment activity data: id, title, content, image url, productId and operName.
 */
package com.ralvadex.news.model;

/**
 * @description 评论活动数据
 */
public class CommentActivity {

    public String id;
    public String title;
    public String content;
    public String imgUrl;
    public int productId;
    public String operName;
}
