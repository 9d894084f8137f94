/*
 * Feed item carrying a list of ItemModel entries; it reports view type 1012.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabCityBannerModel extends INewsData{
    public List<ItemModel> list;

    @Override
    public int getViewType() {
        return 1012;
    }
}
