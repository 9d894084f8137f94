/*
 * Feed item carrying a list of ItemModel entries; it reports view type 1006.
 */
package com.ralvadex.news.model;

import java.util.List;

public class TabCityToolModel extends INewsData{
    public List<ItemModel> list;

    @Override
    public int getViewType() {
        return 1006;
    }
}
