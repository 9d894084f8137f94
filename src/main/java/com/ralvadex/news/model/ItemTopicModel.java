/*
 * Home feed topic card that holds ItemModel entries and always uses view type 1011.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * @Desc 首页 item 专题
 */
public class ItemTopicModel extends INewsData {
    public List<ItemModel> list;

    @Override
    public int getViewType() {
        return 1011;
    }
}
