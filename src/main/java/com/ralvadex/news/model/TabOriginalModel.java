/*
 * Response holder whose only content is a list of News items.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * Tab一车原创内容
 */
public class TabOriginalModel {
    public List<News> list;
}
