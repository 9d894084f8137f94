/*
 * Feed entry with no fields that reports view type 53 to the list.
 */
package com.ralvadex.news.model;

public class NewsLoginModel extends INewsData {


    @Override
    public int getViewType() {
        return 53;
    }
}
