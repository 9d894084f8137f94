/*
 * Contract for column list items. Each item binds one ColumItemData at a position with a
 * ColumItemListener and returns the View that a ColumViewHodler wraps.
 */
package com.ralvadex.news.widget.colum;

import android.view.View;

import com.ralvadex.news.widget.ColumItemData;

public interface ColumItemView<T extends ColumItemData> {
    public static final int TYPE_HEADER_IMAGE = 1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_TITLE = 2;

    void bind(int position, T t, ColumItemListener columItemListener);

    View getView();
}
