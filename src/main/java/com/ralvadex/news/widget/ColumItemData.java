package com.ralvadex.news.widget;

/**
 * One item of a column grid; its view type picks the row view (see ColumViewFactory).
 */
public interface ColumItemData {

    int getViewType();
}
