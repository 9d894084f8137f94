/*
 * Gives a column's feed page its own names for the helpers of BaseNewsAdapter: setting the item
 * widget, replacing or appending the list, and updating support counts. updateFollow instead
 * changes the author's follow type in place.
 */
package com.ralvadex.news.adapter;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

/**
 * The feed of a column's and a topic list's page.
 */
public class TabRecommendAdapter extends BaseNewsAdapter<INewsData> {

    public void setHeaderItem(NewsItemWidget itemWidget) {
        setItemWidget(itemWidget);
    }

    public List<INewsData> getData() {
        return items;
    }

    public void setData(List<? extends INewsData> list) {
        setItems(list);
    }

    public void addData(List<? extends INewsData> list) {
        appendItems(list);
    }

    public void updateSupport(int status, int position) {
        updateSupportCount(status, position);
    }

    public void updateFollow(boolean success, int position, int followType) {
        News news = newsAt(position);
        // Only a successful request on a News that has a user changes the list and redraws that
        // one row. Anything else leaves the list as it is.
        if (news != null && success && news.user != null) {
            news.user.followType = followType;
            notifyItemChanged(position);
        }
    }
}
