package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.ItemViewDefault;
import com.ralvadex.news.widget.item.ItemViewFactory2;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.item.NewsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A news feed: each row's view comes from ItemViewFactory2 by the row's view type and is bound
 * with the list's item widget, which carries the page's settings and click handling.
 */
public class BaseNewsAdapter<T extends INewsData> extends RecyclerView.Adapter<NewsViewHolder<T>> {

    protected List<T> items = new ArrayList<>();
    protected NewsItemWidget itemWidget;

    @Override
    public NewsViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsItemView<T> itemView;
        try {
            itemView = ItemViewFactory2.createView(viewType, parent.getContext(), itemWidget);
        } catch (Exception e) {
            // A row whose view can't be made still takes its place.
            e.printStackTrace();
            itemView = new ItemViewDefault(parent.getContext());
        }
        // A row fills the list's width; RecyclerView's own default would wrap it to its content.
        if (itemView.getView().getLayoutParams() == null) {
            itemView.getView().setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new NewsViewHolder<>(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder<T> holder, int position) {
        holder.bind(position, items.get(position), itemWidget);
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        return item == null ? NewsItemView.TYPE_DEFAULT : item.getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemWidget(NewsItemWidget itemWidget) {
        this.itemWidget = itemWidget;
    }

    /**
     * A copy of the given list is shown, so the caller may go on changing its own.
     */
    public void setItems(List<? extends T> list) {
        items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<? extends T> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * The article at position, or null for another kind of row or a position outside the list.
     */
    protected News newsAt(int position) {
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof News)) {
            return null;
        }
        return (News) items.get(position);
    }

    public void updateCommentCount(int count, int position) {
        News news = newsAt(position);
        if (news != null) {
            news.commentCount = count;
            notifyItemChanged(position);
        }
    }

    /**
     * status 1 is a like, any other value takes it back.
     */
    public void updateSupportCount(int status, int position) {
        News news = newsAt(position);
        if (news == null) {
            return;
        }
        if (status == 1) {
            news.supportCount++;
            news.supportStatus = 1;
        } else {
            news.supportCount = Math.max(0, news.supportCount - 1);
            news.supportStatus = 0;
        }
        notifyItemChanged(position);
    }
}
