/*
 * Feed entry carrying a News list; getViewType always returns the fixed code 1002, and the class
 * is Serializable.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一车banner
 */
public class TabDraroNoBannerModel extends INewsData implements Serializable {
    public List<News> list;

    @Override
    public int getViewType() {
        return 1002;
    }

}
