/*
 * Groups sticky news, regular news, car models and a last refresh time; it reports view type 0 and
 * view-group type 2.
 */
package com.ralvadex.news.model;

import java.util.List;

public class RecommendNewsListModel extends INewsData {
    public List<News> stickyList;
    public List<News> list;
    public List<NewsCarModel> carList;
    public long lastRefreshTime;

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getViewGroupType() {
        return 2;
    }
}
