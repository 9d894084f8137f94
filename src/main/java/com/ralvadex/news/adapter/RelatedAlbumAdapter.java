/*
 * Shows a list of `News` entries, each drawn by one item widget that is given the position, the
 * entry and a shared `NewsItemWidget` listener. The list is never null: it starts as an immutable
 * empty list, and `setItems` maps null back to that list. `addItems` first switches an empty list
 * to a new `ArrayList`, so appending does not hit the immutable default.
 */
package com.ralvadex.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.item.ItemViewArticle3;
import com.ralvadex.news.widget.item.NewsItemWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelatedAlbumAdapter extends RecyclerView.Adapter {
    /**
     * `Collections.emptyList()` cannot be modified; `addItems` replaces it before appending.
     */
    private List<News> items = Collections.emptyList();
    private Context context;
    /**
     * Shared by every row and passed through on each bind, not stored per holder.
     */
    private NewsItemWidget listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRaViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindAlbumViewHolder((RaViewHolder) holder, position);
    }

    public RelatedAlbumAdapter(Context context, NewsItemWidget listener) {
        this.context = context;
        this.listener = listener;
    }

    public RaViewHolder createRaViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_related_album, parent, false);
        return new RaViewHolder(view);
    }

    public void bindAlbumViewHolder(RaViewHolder holder, @SuppressLint("RecyclerView") int position) {
        News news = items.get(position);
        // All display and click handling is left to the item widget, which gets the position, the
        // entry and the shared listener.
        holder.mItem.bindNightMode(position, news, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<News> getItems() {
        return items;
    }

    public void setItems(List<News> items) {
        // Example: `setItems(null)` leaves zero rows instead of a null list.
        this.items = items == null ? Collections.emptyList() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<News> items) {
        // Any empty current list, including a caller's own empty list from `setItems`, is swapped
        // for a new `ArrayList`. After that, `getItems` no longer returns the earlier reference.
        if (CollectionUtils.isEmpty(this.items)) {
            this.items = new ArrayList<>();
        }
        // A null or empty argument returns without a refresh, though the swap above may already
        // have happened.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class RaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_album)
        ItemViewArticle3 mItem;

        RaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
