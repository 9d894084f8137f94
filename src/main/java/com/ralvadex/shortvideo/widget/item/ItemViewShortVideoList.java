/*
 * Shows one short-video card in a list. setData stores the item, its list position and a click
 * tracker, and sizes the cover image from the item's image dimensions. It then fills the title,
 * avatar, user name, topic, audit tag, play count and ad marker. setVideoWH picks the cover height
 * and scale type and passes that choice to setImage, which loads the cover with or without crop
 * and rounded corners. Clicks on the topic label and on the rest of the card both go through
 * onClick to the tracker, which receives the position and item stored by the last setData.
 */
package com.ralvadex.shortvideo.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.drarono.root.image.ImageLoaderFacade;

public class ItemViewShortVideoList extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.iv_base)
    ImageView mIvBase;
    @BindView(R.id.tv_audit)
    TextView mTvAudit;
    @BindView(R.id.tv_ad)
    ImageView mTvAd;
    @BindView(R.id.civ_user)
    ImageView mCivUser;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_play_times)
    TextView mTvPlayTimes;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;

    /**
     * Stays null until setData runs, so clicks before then are ignored in onClick.
     */
    private VideoClickTracker listener;
    private int position;
    private VideoData videoData;

    public ItemViewShortVideoList(@NonNull Context context) {
        super(context);
        initView();
    }

    public ItemViewShortVideoList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewShortVideoList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this frame before binding, because the bind looks up the children
     * of this view by id.
     */
    private void initView() {
        inflate(getContext(), R.layout.shortvideo_adapter_recommend_videos, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        // The topic label gets its own listener, so its clicks reach onClick with view == mTvTopic
        // and are not handled as a card click.
        mTvTopic.setOnClickListener(this);
    }

    public void setData(int position, VideoData videoData, VideoClickTracker listener) {
        // A null item returns before any field or view changes, so a recycled card keeps whatever
        // it showed before.
        if (videoData == null) return;
        this.position = position;
        this.videoData = videoData;
        this.listener = listener;
        setOnClickListener(this);
        // This must run after videoData is assigned, because setImage reads this.videoData rather
        // than its argument.
        setVideoWH(this.videoData);
        mTvDesc.setText(this.videoData.getTitle());
        ImageLoaderFacade.load(this.videoData.getUserImage()).circleCrop(true).into(mCivUser);
        mTvName.setText(this.videoData.getUserName());
        mTvTopic.setText(this.videoData.getTopicName());
        // A topic id of 0 hides the label.
        mTvTopic.setVisibility(this.videoData.getTopicId() == 0 ? GONE : VISIBLE);

        mTvAudit.setVisibility(this.videoData.isAudit() ? VISIBLE : GONE);
        mTvPlayTimes.setVisibility(VISIBLE);
        mTvPlayTimes.setText(ResourceUtils.formatCount("" + this.videoData.getViewNumber()));

        if (this.videoData.isAd()) {
            mTvAd.setVisibility(VISIBLE);
        } else {
            mTvAd.setVisibility(GONE);
        }
    }

    private void setVideoWH(VideoData videoData) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvBase.getLayoutParams();
        Context context = mIvBase.getContext();
        // Width is half of (screen width minus 50dp), one of two columns. Example: a 1080px screen
        // at density 3 gives (1080 - 150) / 2 = 465px.
        params.width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50.0F)) / 2;
        boolean isFit = false;
        if (videoData.getImageWidth() > 0 && videoData.getImageHight() > 0) {
            float scale = (videoData.getImageWidth() * 1.0f) / videoData.getImageHight();
            // Images narrower than 9:16 are capped at a 16:9 portrait box and cropped. With width
            // 465 the height is 465 * 16 / 9 = 826.
            if (scale < 9f / 16) {
                //长图
                params.height = params.width * 16 / 9;
                mIvBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (scale > 1) {
                //宽图
                params.height = params.width * 4 / 3;
                // For landscape images the box is 4:3 portrait (465 gives 620). The image is
                // fitted whole, and isFit skips crop and corners in setImage.
                isFit = true;
                mIvBase.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                // Between 9:16 and square, the box follows the image ratio in integer math.
                // Example: a 720x1080 image at width 465 gives 465 * 1080 / 720 = 697.
                params.height = params.width * videoData.getImageHight() / videoData.getImageWidth();
                mIvBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else {
            // Unknown or zero dimensions fall back to the 16:9 portrait box.
            params.height = params.width * 16 / 9;
            mIvBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The computed width only served to derive the height; the image view itself fills the
        // card's width.
        params.width = LayoutParams.MATCH_PARENT;
        mIvBase.setLayoutParams(params);
        setImage(isFit);
    }

    public void setImage(boolean isFit) {
        if (isFit) {
            // A fitted landscape image is loaded without crop or corners, so it is not clipped.
            ImageLoaderFacade.load(this.videoData.getImageUrl()).into(mIvBase);
        } else {
            ImageLoaderFacade.load(this.videoData.getImageUrl()).centerCrop(true)
                    .corners(ResourceUtils.dpToPx(16.0F)).into(mIvBase);
        }
    }

    @Override
    public void onClick(View view) {
        if (listener == null) return;
        if (view == mTvTopic) {
            listener.trackTopicClick(getContext(), position, videoData);
        } else {
            listener.trackVideoClick(getContext(), position, videoData);
        }
    }

}
