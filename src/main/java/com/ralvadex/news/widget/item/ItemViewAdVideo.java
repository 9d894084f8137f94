/*
 * Builds a video ad row from its own inflated layout: a title, a cover image, a show time and a
 * picture container. bindData fills these from the News entry's adBean and stores the row position
 * and listener. onClick splits clicks in two: a tap on the title goes to clickAdTitle, and any
 * other tap goes to showAdVideo along with the picture container.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

/**
 * ad 视频 广告
 */

public class ItemViewAdVideo extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R2.id.tv_news_title)
    TextView mTitleView;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.tv_video_time)
    TextView mTimeView;
    /**
     * Passed to showAdVideo as the place for the video; bindData tags it with the row position.
     */
    @BindView(R2.id.pic_root)
    FrameLayout mPicRootView;

    /**
     * 当前数据
     */
    private News news;
    /**
     * 点击处理
     */
    private NewsItemWidget eventListener;
    /**
     * 位置
     */
    private int position;

    public ItemViewAdVideo(Context context) {
        // The one-argument form delegates, so every instance goes through initView exactly once.
        this(context, null);
    }

    public ItemViewAdVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before ButterKnife.bind, because the bound
        // fields are looked up in that inflated hierarchy.
        inflate(getContext(), R.layout.news_itemview_ad_video, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mPicCoverView.setOnClickListener(this);
        // RecyclerView layout params make the row full width and as tall as its content when it is
        // placed in a list.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        if (data != null && data instanceof News) {
            // The position is stored as a tag so code receiving only mPicRootView can tell which
            // row it belongs to.
            mPicRootView.setTag(position);
            news = (News) data;
            eventListener = listener;

            if (news.adBean != null) {
                mTitleView.setText(news.adBean.getTitle());

                String[] picUrls = news.adBean.getPicUrls();
                if (picUrls != null && picUrls.length > 0) {
                    // Unlike the right-image ad, the first URL is used whole, without splitting on
                    // ';'.
                    ImageLoader.loadLightBig(picUrls[0], 0, mPicCoverView);
                }

                mTimeView.setText(news.adBean.getShowTime());
            }

            this.position = position;
            this.eventListener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        if (news == null || news.adBean == null) {
            return;
        }

        // The title opens the ad through clickAdTitle. The root view and the cover share the other
        // branch and start the video in mPicRootView.
        if (v == mTitleView) {
            eventListener.clickAdTitle(getContext(), news.adBean, position);
        } else {
            eventListener.showAdVideo(getContext(),news.adBean, position, mPicRootView);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
