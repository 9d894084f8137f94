/*
 * Wraps an AutoShowItemView in a RecyclerView holder. The constructor registers the wrapped view's
 * root as the item view, and bindData passes non-null data to bindItem, printing and swallowing
 * any exception it throws.
 */
package com.ralvadex.news.widget.item;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.autoshow.AutoShowItemView;

/**
 * <p>Title:AutoShowViewHolder</p>
 * <p>Description:车展view持有类</p>
 *
 * @param <T> 每个item包含的数据
 */
public class AutoShowViewHolder<T extends IAutoShowData> extends RecyclerView.ViewHolder {

    public AutoShowItemView<T> autoShowView;

    public AutoShowViewHolder(AutoShowItemView<T> view) {
        super(view.getView());
        this.autoShowView = view;
    }

    public void bindData(final int position, T data, final AutoShowItemActions listener) {
        // Null data skips binding, so a recycled item keeps showing what it was last bound to.
        if (data != null) {
            try {
                autoShowView.bindItem(position, data, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
