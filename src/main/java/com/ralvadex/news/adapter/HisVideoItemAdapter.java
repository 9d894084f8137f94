/*
 * Shows a list of videos as rows with a cover, a title and a formatted duration, and marks the
 * title of the row whose content id matches the selected one. The list and the selection are set
 * from outside and rows are bound from them. Each row stores its video as its tag, so a tap is
 * passed back to an optional listener with that video.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.untils.DateTimeUtils;

import java.util.List;

/**
 * 他的视频 item Adapter
 */
public class HisVideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<HisVideoBean> videos;
    private OnVideoClickListener clickListener;
    private String selectedContentId;
    private int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_by_ta_item, null);
        ViewHolder viewHolder = new ViewHolder(root);
        // Every row shares this adapter as its click handler, and onClick reads the video back
        // from the tag set during binding.
        root.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(videos.get(position),selectedContentId,selectedPosition);
        // The tag is refreshed on each bind, so a recycled row reports the video it now shows
        // rather than the one it held before.
        holder.itemView.setTag(videos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no row is bound while the list is null.
        return CollectionUtils.isEmpty(videos) ? 0 : videos.size();
    }

    public void setVideos(List<HisVideoBean> videos) {
        // Only the reference is stored and the adapter is not notified, so the new list appears
        // only after the caller triggers a refresh.
        this.videos = videos;
    }

    public void setSelectedContent(String selectedContentId, int selectedPosition) {
        // Like setVideos, this does not notify, so the title highlight changes only on rows bound
        // afterwards.
        this.selectedContentId = selectedContentId;
        this.selectedPosition = selectedPosition;
    }

    public List<HisVideoBean> getVideos() {
        return videos;
    }

    public HisVideoItemAdapter setOnVideoClickListener(OnVideoClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        HisVideoBean video = (HisVideoBean) v.getTag();
        if (clickListener != null) {
            clickListener.onVideoClick(video);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_video_bg)
        ImageView mIvVideoBg;
        @BindView(R2.id.tv_video_time)
        TextView mTvVideoTime;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(HisVideoBean video,String selectedContentId,int selectedPosition) {
            mTvTitle.setText(video.title);
            mTvVideoTime.setText(DateTimeUtils.formatDurationSeconds(video.duration));
            // 是否选中该视频
            mTvTitle.setSelected(TextUtils.equals(selectedContentId,video.contentId));

            String coverUrl = "";
            // The cover is loaded with an 8 dp corner radius. When the cover list is empty or its
            // first entry is empty, the loader is called with an empty URL instead.
            if (!CollectionUtils.isEmpty(video.cover)&&!TextUtils.isEmpty(video.cover.get(0))) {
                coverUrl = video.cover.get(0);
                ImageLoader.loadLightNormal(coverUrl, ResourceUtils.dpToPx(8), mIvVideoBg);
            }else {
                ImageLoader.loadLightNormal(coverUrl, ResourceUtils.dpToPx(8), mIvVideoBg);
            }
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(HisVideoBean video);
    }
}
