package com.ralvadex.news.adapter;

import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.List;

/**
 * The feed of the news index's tabs and of a topic's page.
 */
public class TabCommonAdapter extends BaseNewsAdapter<INewsData> {

    public void setPresenter(NewsItemWidget itemWidget) {
        setItemWidget(itemWidget);
    }

    public List<INewsData> getDataList() {
        return items;
    }

    public List<INewsData> getData() {
        return items;
    }

    public List<INewsData> getNewsList() {
        return items;
    }

    /**
     * The tabs' presenters hand over the whole list each time, so it replaces the shown one.
     */
    public void replaceData(List<INewsData> list) {
        setItems(list);
    }

    public void addItems(List<INewsData> list) {
        setItems(list);
    }

    public void setNewsList(List<? extends INewsData> list) {
        setItems(list);
    }

    public void addNewsList(List<? extends INewsData> list) {
        appendItems(list);
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The last article of the list, the cursor of the next page; null without one.
     */
    public News getLastNews() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) instanceof News) {
                return (News) items.get(i);
            }
        }
        return null;
    }

    public void updatePraiseState(int status, int position) {
        updateSupportCount(status, position);
    }

    /**
     * After a follow request: on success the author's follow state flips.
     */
    public void updateFollowState(boolean success, int position, int followType) {
        News news = newsAt(position);
        if (news != null && success && news.user != null) {
            news.user.followType = followType;
            notifyItemChanged(position);
        }
    }

    /**
     * Another screen followed or unfollowed this author: every article of theirs shows it.
     */
    public void updateFocusState(int userId, int state) {
        for (int i = 0; i < items.size(); i++) {
            News news = newsAt(i);
            if (news != null && news.user != null && news.user.uid == userId) {
                news.user.followType = state;
                notifyItemChanged(i);
            }
        }
    }
}
