/*
 * Renders one video entry as a 16:9 cover image with optional duration text and a publish-mode
 * badge, sized from the screen width. init inflates and binds the layout, makes the whole view its
 * own click listener and fixes the picture size. bind then fills the views from a News record and
 * stores the listener and position. A click is forwarded to the OnPicClickListener with the cover
 * and its frame, but only after bind has stored both a record and a NewsItemWidget.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;

/**
 * 带图片的视频子条目
 */

public class ItemVideoSubImageView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R.id.tv_video_time)
    TextView mTimeView;

    @BindView(R.id.pic_root)
    FrameLayout mRootView;

    @BindView(R.id.iv_publish_model)
    ImageView mIvPublishModel;

    private NewsItemWidget listener;
    private News news;
    private int position;
    private Context context;
    private int picWidth;
    private int picHeight;

    private OnPicClickListener picClickListener;

    public void setOnPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public ItemVideoSubImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemVideoSubImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemVideoSubImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_video_image, this);
        ButterKnife.bind(this);
        this.setOnClickListener(this);
        // The context must be an Activity for the screen-width lookup. Example: on a 1080px screen
        // where dp(40) is 120px, the cover is 960px wide and 960 * 9 / 16 = 540px high; integer
        // division drops any fraction.
        picWidth = ScreenUtils.getScreenWidth((Activity) context)- ResourceUtils.dp(40);
        picHeight = picWidth * 9/16;
    }

    public void bind(int position, @NonNull INewsData data, NewsItemWidget listener) {
        // Non-News data returns without touching the views, so they keep the previous record's
        // content.
        if (data == null || !(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.position = position;
        this.listener = listener;
        // The position is stored as the root frame's tag, so a handler that receives this frame
        // can read it back.
        mRootView.setTag(position);

        if (TextUtils.isEmpty(news.duration)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(news.duration);
        }

        // With no cover images the empty URL is still passed on, so the loader is called either
        // way.
        String coverImgUrl = "";
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            coverImgUrl = news.coverImgs.get(0);
        }
        // Each bind reapplies the fixed size, so the cover keeps the width and height worked out
        // in init.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(picWidth,picHeight);
        mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);//适应宽度，取较多的高度
        mPicCoverView.setLayoutParams(imageParams);
        ImageLoader.loadLightBig(NewsTools.compressImageUrl(coverImgUrl,500), ResourceUtils.dp(16), mPicCoverView);

        // Modes 1 and 2 pick different badge drawables; any other value hides the badge.
        if (news.publishMode == 1) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_1));
        } else if (news.publishMode == 2) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_2));
        } else {
            mIvPublishModel.setVisibility(GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // The NewsItemWidget itself is not called here; it only has to be non-null, along with the
        // record, before the pic listener is told.
        if (this.listener == null || news == null){
            return;
        }
        if (this.picClickListener != null) {
            this.picClickListener.onPicClick(mPicCoverView, mRootView);
        }
    }

    public interface OnPicClickListener {
        void onPicClick(ImageView picView, FrameLayout rootView);
    }


    public ImageView getPicCoverView() {
        return mPicCoverView;
    }

    /**
     * Overrides View.getRootView to return the pic_root frame rather than the top of the view
     * hierarchy, so callers get this item's inner frame.
     */
    @Override
    public FrameLayout getRootView() {
        return mRootView;
    }


}
