package com.ralvadex.news.model;

import java.util.List;

/**
 * One page of a car series' news list. The whole bean is also kept as the list's cache.
 */
public class CarModelNewsSubBean {
    private List<News> news;

    public List<News> getNews() {
        return news;
    }
}
