package com.ralvadex.news.adapter;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

/**
 * The collected articles of the user. getData is the list shown, so a caller that removes an item
 * from it tells the list through removeItem.
 */
public class CollectionArticleAdapter extends BaseNewsAdapter<INewsData> {

    public void setHeader(NewsItemWidget itemWidget) {
        setItemWidget(itemWidget);
    }

    public List<INewsData> getData() {
        return items;
    }

    public void setData(List<? extends INewsData> list) {
        setItems(list);
    }

    public void appendData(List<? extends INewsData> list) {
        appendItems(list);
    }

    public void updateCount(int count, int position) {
        updateCommentCount(count, position);
    }

    /**
     * The item at position has already left getData.
     */
    public void removeItem(int position) {
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }
}
