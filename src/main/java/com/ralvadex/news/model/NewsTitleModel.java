/*
 * Feed entry with no fields; its only behaviour is view type 48.
 */
package com.ralvadex.news.model;

/**
 * Description: 推荐车型title<br>
 */
public class NewsTitleModel extends INewsData {


    @Override
    public int getViewType() {
        return 48;
    }
}
