/*
 * Wraps a NewsItemView as a RecyclerView row holder, using the item's own view as the row and
 * passing bind calls on to it.
 */
package com.ralvadex.news.widget.item;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.model.INewsData;

public class NewsViewHolder<T extends INewsData> extends RecyclerView.ViewHolder {
    public NewsItemView<T> newsItemView;

    public NewsViewHolder(NewsItemView<T> newsItemView) {
        super(newsItemView.getView());
        this.newsItemView = newsItemView;
    }

    public void bind(int position, T news, NewsItemWidget listener) {
        // Null items are skipped. Any exception thrown by bindData is printed and swallowed, so
        // one bad item leaves its row partly bound instead of stopping the list.
        if (news != null) {
            try {
                this.newsItemView.bindData(position, news, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
