/*
 * Shows videos as ItemViewShortVideoList cards, each built in code and bound with its position,
 * its VideoData and the shared click tracker. setData replaces the list and addAll extends it;
 * both redraw the whole list.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.widget.item.ItemViewShortVideoList;
import com.ralvadex.shortvideo.widget.item.VideoClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column video cards; taps go to the click tracker.
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<VideoData> data = new ArrayList<>();
    /**
     * The tracker is handed to each card when it is bound, so it should be set before the rows are
     * bound.
     */
    private VideoClickTracker clickTracker;

    public void setClickTracker(VideoClickTracker clickTracker) {
        this.clickTracker = clickTracker;
    }

    public List<VideoData> getData() {
        return data;
    }

    /**
     * A null list empties the view: addAll skips the null but still notifies.
     */
    public void setData(List<VideoData> list) {
        data.clear();
        addAll(list);
    }

    public void addAll(List<VideoData> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewShortVideoList item = new ItemViewShortVideoList(parent.getContext());
        // A view built in code has no layout params, so they are set here; full width fills what
        // the layout manager gives the card.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewShortVideoList) holder.itemView).setData(position, data.get(position), clickTracker);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
