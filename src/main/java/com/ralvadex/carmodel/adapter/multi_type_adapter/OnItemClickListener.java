/*
 * Callback contract that hands over a clicked item's position, data, view and view id.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(int pos, T data, View view, int viewId);
}
