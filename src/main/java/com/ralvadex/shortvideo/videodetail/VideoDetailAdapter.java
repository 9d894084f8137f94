/*
 * Feeds VideoData items to a list whose rows each hold a ShortVideoView, and hands every row the
 * owning fragment and its position. It also lets callers slot an extra video four rows after a
 * given one.
 */
package com.ralvadex.shortvideo.videodetail;

import android.content.Context;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;
import com.ralvadex.shortvideo.widget.supperadapter.SuperAdapter;
import com.ralvadex.shortvideo.widget.supperadapter.SuperViewHolder;

public class VideoDetailAdapter extends SuperAdapter<VideoData> {
    private ShortVideoDetailFragment fragment;

    public VideoDetailAdapter(Context context, ShortVideoDetailFragment fragment) {
        super(context, R.layout.shortvideo_layout_item_video);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int viewType, int position, VideoData item) {
        final ShortVideoView view = (ShortVideoView) holder.getView(R.id.video_view);
        // Binding is delegated entirely to ShortVideoView, with the item, the fragment passed at
        // construction and the row position.
        view.bindData(item, fragment, position);
    }

    /**
     * Inserts at position + 4 only when that index already exists in dataList, and returns whether
     * it did. For example, position 2 with 7 items inserts at index 6, but with 6 items it returns
     * false and leaves the list unchanged, so nothing is appended at the end.
     */
    public boolean insertVideo(int position, VideoData videoData) {
        if (dataList.size() > position + 4) {
            dataList.add(position + 4, videoData);
            notifyItemInserted(position + 4);
            return true;
        }
        return false;
    }
}
