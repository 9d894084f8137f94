/*
 * RecyclerView holder around a ColumItemView. The item's getView result becomes the holder's
 * itemView, and bind forwards to the item.
 */
package com.ralvadex.news.widget.colum;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.widget.ColumItemData;

public class ColumViewHodler<T extends ColumItemData> extends RecyclerView.ViewHolder {
    public ColumItemView<T> content;

    public ColumViewHodler(ColumItemView<T> view) {
        super(view.getView());
        this.content = view;
    }

    public void bind(int position, T itemData, ColumItemListener listener) {
        // Null data skips binding and leaves the item showing its previous content. An exception
        // from the item's bind is printed and not rethrown.
        if (itemData != null) {
            try {
                this.content.bind(position, itemData, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
