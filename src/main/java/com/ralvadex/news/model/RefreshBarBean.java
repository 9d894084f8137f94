/*
 * Feed data item with no fields of its own; it only reports fixed view type 1008.
 */
package com.ralvadex.news.model;

public class RefreshBarBean extends INewsData{

    @Override
    public int getViewType() {
        return 1008;
    }
}
