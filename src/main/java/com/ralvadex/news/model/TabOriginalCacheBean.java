/*
 * Cache snapshot that pairs an OriginalColumnModel with a list of News items.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 原创软缓存类
 */
public class TabOriginalCacheBean {
    public OriginalColumnModel originalColumn;
    public List<News> list;
}
