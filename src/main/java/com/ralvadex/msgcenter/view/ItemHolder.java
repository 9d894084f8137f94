/*
 * Binds one typed item at a list position onto its own View.
 */
package com.ralvadex.msgcenter.view;

import android.view.View;

/**
 * Item渲染器
 */
public interface ItemHolder<T extends TypedItem> {

    void bindData(int position, T item);

    View getView();
}
