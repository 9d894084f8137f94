/*
 * Feeds a list of LiveModel pages to a RecyclerView and picks the page class from each model's
 * status. Status 3 gets the complete page, 2 and 4 get the live-and-play page, 1 gets the preview,
 * and anything else, including a null entry, gets the loading page. onBindViewHolder binds every
 * page that implements LiveRoomItem. The list is created lazily by addItem, and the other mutators
 * ignore calls until it exists.
 */
package com.ralvadex.news.widget.live.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.live.LiveShareListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first addItem; getItemCount reports 0 meanwhile.
     */
    private List<LiveModel> liveModels;
    private LiveShareListener listener;

    public LiveRoomPageAdapter(LiveShareListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields -1, which falls to the default branch and builds a loading page.
        if (liveModels != null && liveModels.get(position) != null) {
            return liveModels.get(position).status;
        } else {
            return -1;
        }
    }

    // The view type is the live status of the item.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemViewLiveRoom itemView;
        switch (viewType) {
        case 3:
            itemView = new ItemViewLiveRoomComplete(parent.getContext());
            // RecyclerView.ViewHolder is abstract, so each case wraps the page in an empty
            // anonymous subclass.
            return new RecyclerView.ViewHolder(itemView) {
            };
        case 2:
        case 4:

            itemView = new ItemViewLiveRoomLiveAndPlay(parent.getContext());
            return new RecyclerView.ViewHolder(itemView) {
            };
        case 1:
            itemView = new ItemViewLiveRoomPreview(parent.getContext());
            return new RecyclerView.ViewHolder(itemView) {
            };
        default:
            itemView = new ItemViewLiveRoomLoading(parent.getContext());
            return new RecyclerView.ViewHolder(itemView) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Views that do not implement LiveRoomItem are left unbound; liveModel may be null here
        // when the list holds a null entry.
        if (itemView instanceof LiveRoomItem) {
            LiveModel liveModel = liveModels.get(position);
            ((LiveRoomItem) itemView).bind(position, liveModel, listener);
        }
    }

    @Override
    public int getItemCount() {
        return liveModels != null ? liveModels.size() : 0;
    }

    public void addItem(LiveModel item) {
        if (liveModels == null) {
            liveModels = new ArrayList<>();
        }
        int startPosition = liveModels.size();
        liveModels.add(item);
        // One item was appended at the old size, so the inserted range is that position with a
        // count of one.
        notifyItemRangeInserted(startPosition, 1);
    }

    public void addItems(List<LiveModel> items) {
        // Before any addItem this does nothing, so an initial addItems([a, b]) on an empty adapter
        // is dropped.
        if (liveModels != null) {
            int startPosition = liveModels.size();
            liveModels.addAll(items);
            notifyItemRangeInserted(startPosition, items.size());
        }
    }

    public void updateItem(int position, LiveModel liveModel) {
        if (liveModels != null) {
            // Replaces in place and refreshes only that row; the position must already exist in
            // the list.
            liveModels.remove(position);
            liveModels.add(position, liveModel);
            notifyItemChanged(position);
        }
    }

    public LiveModel getItem(int nextIndex) {
        // Out-of-range requests, such as -1 or size(), return null instead of throwing.
        if (liveModels != null && nextIndex >= 0 && nextIndex < liveModels.size()) {
            return liveModels.get(nextIndex);
        }
        return null;
    }
}
