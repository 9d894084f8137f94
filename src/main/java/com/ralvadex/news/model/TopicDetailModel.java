/*
 * Topic detail response: title, content, image, id and share data, plus News items grouped by
 * column.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 斑点头条topic接口model
 */
public class TopicDetailModel {

    /**
     * 标题
     */
    public String title;
    /**
     * 内容
     */
    public String content;

    public String img;
    public int id;
    public ShareData shareData;
    public List<GroupNews> list;

    /**
     * One column's News list together with its name and id.
     */
    public static class GroupNews {
        public List<News> list;
        public String columnName;
        public int columnId;
    }
}
