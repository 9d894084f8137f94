/*
 * Cache pair of a News list and its AutoShowFocusModel.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabAutoCacheBean {
    public List<News> list;
    public AutoShowFocusModel autoShowFocusModel;
}
