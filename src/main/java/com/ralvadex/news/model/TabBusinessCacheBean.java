/*
 * Cache pair of a News list and its TabBusinessHeaderModel header.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabBusinessCacheBean {
    public List<News> list;
    public TabBusinessHeaderModel headerBean;
}
