/*
 * Serializable list entry holding a type code, an id and a title.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * 斑点头条列表的bean
 */
public class TopicListBean implements Serializable {
    public int type;//新闻类别，1表示新闻，2表示专题
    public int id;
    public String title;
}
