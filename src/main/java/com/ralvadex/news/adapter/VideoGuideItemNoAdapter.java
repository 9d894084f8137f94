/*
 * Shows video entries as rows with a cover image and a title, and passes the tapped entry to a
 * listener. Each bound row stores its entry as the item view's tag. One click handler, the adapter
 * itself, reads that tag back to tell which entry was tapped. setVideos replaces the list and
 * redraws every row.
 */
package com.ralvadex.news.adapter;

import presenter2.VideoGuideListener;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.VideoGuide;

import java.util.List;

public class VideoGuideItemNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<VideoGuide.VideoGuideBean> videos;
    private VideoGuideListener clickListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_guide_no_commentary_item_view, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Every row shares this one listener; rows are told apart only by the tag set in
        // onBindViewHolder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.bind(videos.get(position));
        // The tag must be reset on every bind because holders are reused; otherwise a recycled row
        // would report the entry it showed before.
        myHolder.itemView.setTag(videos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder does not run before setVideos
        // supplies data.
        return CollectionUtils.isEmpty(videos)?0:videos.size();
    }

    public void setVideos(List<VideoGuide.VideoGuideBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    public List<VideoGuide.VideoGuideBean> getVideos() {
        return videos;
    }
    public VideoGuideItemNoAdapter setClickListener(VideoGuideListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        VideoGuide.VideoGuideBean videoGuide = (VideoGuide.VideoGuideBean) v.getTag();
        // Taps made while no listener is set are dropped.
        if (clickListener != null) {
            clickListener.onVideoGuideSelected(videoGuide);
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_video_bg)
        ImageView mIvVideoBg;
        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(VideoGuide.VideoGuideBean videoGuideBean) {
            ImageLoader.loadLightNormal(videoGuideBean.picture, 0, mIvVideoBg);
            mTvTitle.setText(videoGuideBean.title);

        }
    }
}
