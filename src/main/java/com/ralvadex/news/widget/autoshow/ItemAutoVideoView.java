/*
 * Binds an AutoShowNews video item into a video row and forwards taps on it. setupContent makes
 * the view its own click listener. bindItem stores the item, position and callback, binds the
 * bottom bar and title, and shows the duration only when it is non-empty. It also loads the first
 * cover image, compressed with 500, and picks a badge from publishMode. onClick passes the bound
 * news to the callback and marks the title read.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemVideoView;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.List;

public class ItemAutoVideoView extends ItemVideoView implements View.OnClickListener,AutoShowItemView<IAutoShowData> {
    private AutoShowNews news;
    private int position;
    private AutoShowItemActions clickListener;

    public ItemAutoVideoView(Context context) {
        super(context);
    }

    public ItemAutoVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAutoVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        // This runs after the parent has built the content, so taps anywhere on the row reach
        // onClick below.
        setOnClickListener(this);
    }

    @Override
    public void bindItem(int position, IAutoShowData s, AutoShowItemActions listener) {
        // Callers must pass an AutoShowNews: another IAutoShowData type makes this cast throw, and
        // null fails at the first field read below.
        this.news = (AutoShowNews) s;
        this.position = position;
        clickListener = listener;
        // The picture root is tagged with the adapter position of this binding.
        mPicRootView.setTag(position);
        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindAutoShowNewsWithExtraView(news, position, listener, mTitleView);
        mTitleView.setTextAndColor(news.title, news.id, news.type);

        if (TextUtils.isEmpty(news.duration)) {
            mTimeView.setVisibility(GONE);
        } else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(news.duration);
        }
        List<String> images;
        // With null or empty coverImgs, the loader is still called, with this default url.
        String url = "";
        images = news.coverImgs;
        if (!CollectionUtils.isEmpty(images)) {
            url = images.get(0);
        }
        // The cover is sized to the parent's itemWidth by itemHeight and centre-cropped on each
        // bind.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        mPicCoverView.setLayoutParams(layoutParams);
        mPicCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadLightBig(NewsTools.compressImageUrl(url, 500), ResourceUtils.dp2px(0.0F), mPicCoverView);
        // publishMode 1 and 2 each pick their own badge drawable; any other value hides the badge.
        if(news.publishMode == 1){
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_1));
        }else if(news.publishMode == 2){
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_2));
        }else{
            mIvPublishModel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no bound callback, a tap does nothing and the title is not marked read.
        if (clickListener != null) {
            clickListener.onNewsClick(getContext(), news);
            if (mTitleView != null) {
                mTitleView.markRead();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
