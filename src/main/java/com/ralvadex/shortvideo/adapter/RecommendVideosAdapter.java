/*
 * Holds the recommended feed in one flat list where videos, topics, tasks, ads and unknown entries
 * sit side by side, each row's kind taken from the item's type number. setData and appendData fill
 * it from a VideoList page; insertItem, addPublishedVideo and removeVideo edit it in place. None
 * of these notifies the RecyclerView, so the rows change only when a notify call follows. Taps are
 * handled by the view holders, which get the listener at bind time; the long press is set here.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.viewholder.ADViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.OtherViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.TaskViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.TopicViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.VideoViewHolder;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The recommended feed: videos with the operation items (topics, tasks, ads) placed among them,
 * each row drawn by the holder of its VideoData.Type.
 */
public class RecommendVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        /**
         * A tap on a video's topic chip; nothing happens unless the listener handles it.
         */
        default void onTopicClick(View view, int position) {
        }
    }

    /**
     * getAllItems and getDataList both return this list itself, so a caller that changes it
     * changes the feed.
     */
    private final List<VideoData> items = new ArrayList<>();
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the page's videos with their operation items in place of what was shown.
     */
    public void setData(VideoList videoList) {
        items.clear();
        appendData(videoList);
    }

    public void appendData(VideoList videoList) {
        if (videoList == null) {
            return;
        }
        // The page with operation items wins when present; otherwise the plain list is used, and a
        // page with neither adds nothing.
        List<VideoData> page = videoList.getListWithOperation() != null ? videoList.getListWithOperation() : videoList.getList();
        if (page != null) {
            items.addAll(page);
        }
    }

    /**
     * Places the item at index, or last when the list is shorter.
     */
    public void insertItem(VideoData videoData, int index) {
        // Inserting at 8 into a 5-item list places the item at 5, the end; a negative index still
        // throws.
        items.add(Math.min(index, items.size()), videoData);
    }

    public void addPublishedVideo(VideoData videoData) {
        if (videoData != null) {
            // A freshly published video goes to the very top, ahead of any operation item.
            items.add(0, videoData);
        }
    }

    public void removeVideo(long videoId) {
        // The iterator's remove drops every entry with that id, not only the first, without a
        // ConcurrentModificationException.
        Iterator<VideoData> it = items.iterator();
        while (it.hasNext()) {
            if (it.next().getId() == videoId) {
                it.remove();
            }
        }
    }

    public List<VideoData> getAllItems() {
        return items;
    }

    public List<VideoData> getDataList() {
        return items;
    }

    /**
     * The plain videos of the feed, without the operation items and the ads.
     */
    public List<VideoData> getVideoList() {
        List<VideoData> videos = new ArrayList<>();
        for (VideoData item : items) {
            // Items of the VIDEO type that are flagged as ads are left out as well.
            if (item.getType() == VideoData.Type.VIDEO.ordinal() && !item.isAd()) {
                videos.add(item);
            }
        }
        return videos;
    }

    /**
     * An ad plays alone: the list holds only the ad at position.
     */
    public List<VideoData> getAdPlayList(int position) {
        List<VideoData> videos = new ArrayList<>();
        // position must be a valid index into the feed, ads and operation items counted.
        videos.add(items.get(position));
        return videos;
    }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        // A type number outside the enum, such as -1, is shown as OTHER, so values()[viewType] in
        // onCreateViewHolder stays in range.
        return type >= 0 && type < VideoData.Type.values().length ? type : VideoData.Type.OTHER.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // OTHER and any constant without its own case fall to the default holder.
        switch (VideoData.Type.values()[viewType]) {
            case VIDEO:
                return new VideoViewHolder(inflater.inflate(R.layout.shortvideo_adapter_recommend_videos, parent, false));
            case TOPIC:
                return new TopicViewHolder(inflater.inflate(R.layout.shortvideo_adapter_recommend_topic, parent, false));
            case TASK:
                return new TaskViewHolder(inflater.inflate(R.layout.shortvideo_adapter_recommend_task, parent, false));
            case AD:
                return new ADViewHolder(inflater.inflate(R.layout.shortvideo_adapter_recommend_ad, parent, false));
            default:
                return new OtherViewHolder(inflater.inflate(R.layout.shortvideo_adapter_recommend_other, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoData item = items.get(position);
        // The holder's class picks the binding, matching the type onCreateViewHolder chose.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(position, item, listener);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).bind(position, item, listener);
        } else if (holder instanceof TaskViewHolder) {
            ((TaskViewHolder) holder).bind(position, item, listener);
        } else if (holder instanceof ADViewHolder) {
            ((ADViewHolder) holder).bind(position, item, listener);
        } else {
            ((OtherViewHolder) holder).bind(position, item, listener);
        }
        // The listener is read at press time, so one set after binding still gets it; without one
        // the press is not consumed. The position is the one captured at bind time.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, position);
                }
                return listener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
