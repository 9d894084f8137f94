/*
 * Adapter for video guide cards sized so that two and a half cards fit across the screen.
 * onCreateViewHolder computes itemWidth and passes the current multiLine flag to each new holder.
 * setGuides measures every title at 14sp against itemWidth and sets multiLine when one is wider,
 * so all title views reserve two lines. itemWidth starts at 0 and is only set once a holder is
 * created. Once set, multiLine stays true, and holders made before it changed keep their minimum
 * line count.
 */
package com.ralvadex.news.adapter;

import presenter2.VideoGuideListener;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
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
import com.ralvadex.news.model.VideoGuide.VideoGuideBean;

import java.util.List;

public class VideoGuideItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<VideoGuideBean> guides;

    private VideoGuideListener listener;

    private boolean multiLine;

    private int itemWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_guide_item_view, null);
        int screenWidth = ResourceUtils.getScreenWidth();
        // Screen width minus 20sp and two divider widths, divided by 2.5 and truncated; e.g.
        // 1080px, 60px and two 10px dividers give (1080 - 60 - 20) / 2.5 = 400px.
        itemWidth = (int) ((screenWidth - ResourceUtils.sp2px(20.0F)
                - ResourceUtils.getDimensionPixelSize(R.dimen.news_video_guide_item_splite_width) * 2) / 2.5f);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // A row inflated without a parent has no params, so new ones are made with WRAP_CONTENT
        // (-2) height; the width is then forced either way.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(itemWidth, -2);
        }
        layoutParams.width = itemWidth;
        itemView.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(itemView, multiLine);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(guides.get(position));
        // The bean itself is the tag, so onClick needs no position lookup.
        viewHolder.itemView.setTag(guides.get(position));
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(guides)) {
            return guides.size();
        }
        return 0;
    }

    public void setGuides(List<VideoGuideBean> guides) {
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtils.sp2px(14.0F));
        // guides must be non-null, since the loop iterates it before the field is assigned. The
        // loop stops at the first title that is too wide.
        for (VideoGuideBean guide : guides) {
            if (paint.measureText(guide.title) > itemWidth) {
                multiLine = true;
                break;
            }
        }
        this.guides = guides;
        notifyDataSetChanged();
    }

    public List<VideoGuideBean> getGuides() {
        return guides;
    }

    public VideoGuideItemAdapter setOnVideoGuideClickListener(VideoGuideListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the click is ignored.
        VideoGuideBean guide = (VideoGuideBean) v.getTag();
        if (listener != null) {
            listener.onVideoGuideSelected(guide);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_video_bg)
        ImageView mIvVideoBg;

        @BindView(R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView, boolean multiLine) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, so a later bind does not change the minimum lines.
            mTvTitle.setMinLines(multiLine ? 2 : 1);
        }

        public void bind(VideoGuideBean guide) {
            mTvTitle.setText(guide.title);
            ImageLoader.loadLightNormal(guide.picture, 0, mIvVideoBg);
        }
    }
}
