/*
 * Feed card wrapping OriginalColumn entries, always reported as view type 1006.
 */
package com.ralvadex.news.model;

import java.util.List;

public class OriginalColumnModel extends INewsData {
    public List<OriginalColumn> list;

    @Override
    public int getViewType() {
        return 1006;
    }
}
