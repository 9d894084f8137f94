/*
 * Adds an item click callback to ShortVideoListAdapter by installing a click tracker that does the
 * tracker's usual work, then calls the listener with the tapped position.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.widget.item.VideoClickTracker;

/**
 * The video cards of a little-video list page; a tap on a card goes to the item listener.
 */
public class LittleVideoAdapter extends ShortVideoListAdapter {

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Each call replaces the list's click tracker; the tracker reads the field at tap time and
        // always passes a null view.
        setClickTracker(new VideoClickTracker() {
            @Override
            public void trackVideoClick(android.content.Context context, int position, VideoData videoData) {
                super.trackVideoClick(context, position, videoData);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, position);
                }
            }
        });
    }
}
