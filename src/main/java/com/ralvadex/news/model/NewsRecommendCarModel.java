/*
 * Feed card carrying car models and a divider flag; getViewType always returns 47.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * Description: 推荐车型（广告卡片）<br>
 */
public class NewsRecommendCarModel extends INewsData {
    public boolean isShowLine;
    public List<NewsCarModel> carData;

    @Override
    public int getViewType() {
        return 47;
    }
}
