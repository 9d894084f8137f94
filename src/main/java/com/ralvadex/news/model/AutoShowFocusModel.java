/*
 * Serializable feed card carrying a carousel of News items, always rendered as view type 7.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 汽车号 发布会直播的轮播图
 */
public class AutoShowFocusModel extends INewsData implements Serializable {

    public List<News> focusList;

    @Override
    public int getViewType() {
        return 7;
    }
}
