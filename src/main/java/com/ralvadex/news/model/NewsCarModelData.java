/*
 * Feed card holding a titled list of car models; getViewType always returns 54.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewsCarModelData extends INewsData {
    public String title;
    public List<NewsCarModel> carData;
    public boolean isAd;//是否广告位

    @Override
    public int getViewType() {
        return 54;
    }
}
