/*
 * Binds a video feed card: a cover sized to its aspect ratio, the title, the author's avatar and
 * name, an optional topic chip, and audit and ad markers. It also shows a formatted play count.
 * bind saves the position, VideoData and listener before anything else. adjustCoverSize and then
 * loadCover read that saved VideoData. Both the whole card and the topic chip send clicks to this
 * holder. onClick decides which listener callback to call by which view was clicked.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.drarono.root.image.ImageLoaderFacade;

public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView coverView;
    private TextView carView;
    private TextView descView;
    private TextView playTimesView;
    private ImageView userAvatarView;
    private TextView topicView;
    private TextView userNameView;
    private View adView;
    private TextView auditView;


    private VideoData videoData;
    private int position;
    private RecommendVideosAdapter.OnItemClickListener listener;

    public VideoViewHolder(View itemView) {
        super(itemView);
        coverView = itemView.findViewById(R.id.iv_base);
        carView = itemView.findViewById(R.id.tv_car);
        descView = itemView.findViewById(R.id.tv_desc);
        playTimesView = itemView.findViewById(R.id.tv_play_times);
        userAvatarView = itemView.findViewById(R.id.civ_user);
        topicView = itemView.findViewById(R.id.tv_topic);
        userNameView = itemView.findViewById(R.id.tv_name);
        adView = itemView.findViewById(R.id.tv_ad);
        auditView = itemView.findViewById(R.id.tv_audit);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            v.setTag(videoData);
            // The topic chip gets its own callback. Any other clicked view, such as the card
            // itself, reports an item click. The clicked view is tagged with the VideoData in both
            // cases.
            if (v == topicView) {
                listener.onTopicClick(v, position);
            } else {
                listener.onItemClick(v, position);
            }
        }
    }

    public void bind(int position, VideoData videoData, RecommendVideosAdapter.OnItemClickListener listener) {
        this.position = position;
        this.videoData = videoData;
        this.listener = listener;

        itemView.setTag(videoData);
        itemView.setOnClickListener(this);
        // This must come after the videoData field is assigned, because loadCover, which
        // adjustCoverSize calls, reads the field and not the parameter.
        adjustCoverSize(this, videoData);
        descView.setText(videoData.getTitle());
        ImageLoaderFacade.load(videoData.getUserImage()).circle(true).into(userAvatarView);
        userNameView.setText(videoData.getUserName());
        topicView.setText(videoData.getTopicName());
        // A topic id of 0 hides the chip. The chip's listener is still registered, but a hidden
        // chip cannot be tapped.
        topicView.setVisibility(videoData.getTopicId() == 0 ? View.GONE : View.VISIBLE);
        topicView.setOnClickListener(this);
        auditView.setVisibility(videoData.isAudit() ? View.VISIBLE : View.GONE);


        playTimesView.setVisibility(View.VISIBLE);
        // The view count is turned into a string before formatCount shortens it for display.
        playTimesView.setText(ResourceUtils.formatCount(videoData.getViewNumber() + ""));

        // Both branches set visibility so that a recycled card never keeps the ad marker of a
        // previous item.
        if (videoData.isAd()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void adjustCoverSize(VideoViewHolder videoViewHolder, VideoData videoData) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoViewHolder.coverView.getLayoutParams();
        Context context = videoViewHolder.coverView.getContext();
        // The width is half the screen minus 50dp, plus 2px. For example, with a 1080px screen and
        // 150px of margin, the width is 465 + 2 = 467.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50.0F)) / 2 + 2;

        boolean isWide = false;
        // When a dimension is missing or not positive, a 9:16 portrait box is used. This also
        // avoids dividing by zero in the branches below.
        if (videoData.getImageWidth() <= 0 || videoData.getImageHight() <= 0) {
            layoutParams.height = layoutParams.width * 16 / 9;
            videoViewHolder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            float ratio = videoData.getImageWidth() * 1.0f / videoData.getImageHight();
            // Covers narrower than 9:16 are held to the 9:16 box and cropped. At exactly 9:16, for
            // example 720x1280, the last branch is taken instead and gives 467 * 1280 / 720 = 830,
            // the same height.
            if (ratio < 9 * 1.0f / 16) {
                layoutParams.height = layoutParams.width * 16 / 9;
                videoViewHolder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (ratio > 1) {
                isWide = true;
                layoutParams.height = layoutParams.width * 4 / 3;
                videoViewHolder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // For ratios from 9:16 up to square, the box follows the image's own proportion.
                // The height therefore falls between the width and width * 16 / 9.
                layoutParams.height = layoutParams.width * videoData.getImageHight() / videoData.getImageWidth();
                videoViewHolder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        }
        videoViewHolder.coverView.setLayoutParams(layoutParams);
        loadCover(isWide);
    }

    // Landscape covers are loaded as they are; others get rounded corners
    public void loadCover(boolean isWide) {
        // Wide covers are loaded without cropping or corners, so FIT_CENTER can show the full
        // frame. All other covers are center-cropped with 16dp corners to fill the box sized
        // above.
        if (isWide) {
            ImageLoaderFacade.load(videoData.getImageUrl()).into(coverView);
        } else {
            ImageLoaderFacade.load(videoData.getImageUrl()).centerCrop(true).corners(ResourceUtils.dpToPx(16f)).into(coverView);
        }

    }
}
