package com.ralvadex.news.constant;

/**
 * 内容类型
 * 1 文章 2 视频 3 图集
 */

public interface ContentType {
    //1 文章
    int ARTICLE = 1;
    //2 视频
    int VIDEO = 2;
    //3 图集
    int PHOTO = 3;
}
