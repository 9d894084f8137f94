/*
 * Shows one video news item: a title, a cover image with a duration and a publish-mode badge, a
 * pinned label, and a bottom bar with user info. init inflates the layout, binds the annotated
 * fields and sizes the cover from the screen width, so it needs an Activity context. bindData
 * fills every part from a News and passes the bottom bar the title, the cover and its frame. Taps
 * on the row, the title or the cover all go to listener.onItemClick with the cover and its frame.
 * They differ only in the tag put on the cover and in whether a click event is tracked.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import presenter2.EventId;
import presenter2.EventTracker2;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemTabVideoVideoView extends LinearLayout implements View.OnClickListener, NewsItemView {

    /**
     * These fields are filled by ButterKnife.bind in init from the inflated layout and are null
     * before it.
     */
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.tv_video_time)
    TextView mTimeView;
    @BindView(R2.id.bottom)
    ItemSubViewHasUserBottom mBottomView;
    @BindView(R2.id.pic_root)
    FrameLayout mPicRootView;
    @BindView(R2.id.itemViewArticleStickTv)
    TextView mStickTextView;
    @BindView(R2.id.iv_publish_model)
    ImageView mIvPublishModel;

    /**
     * Set by bindData and read by onClick; while they are null, before the first bind, taps are
     * ignored.
     */
    private News news;
    private int position;
    private NewsItemWidget listener;

    public ItemTabVideoVideoView(Context context) {
        super(context);
        init(context);
    }

    public ItemTabVideoVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflation has to come before ButterKnife.bind, which looks the annotated fields up among
        // the children added here.
        inflate(getContext(), R.layout.news_itemivew_tab_video_video, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // Only 12dp of top padding; the other sides stay at 0.
        setPadding(0, ResourceUtils.dip2px(12), 0, ResourceUtils.dip2px(0));
        setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mPicCoverView.setOnClickListener(this);

        // Cover width is the screen width less 20dp on each side. The Activity cast throws if the
        // context is not an Activity.
        float coverWidth = ScreenUtils.getScreenWidth((Activity) context) - ResourceUtils.dip2px(20) - ResourceUtils.dip2px(20);
        // Height keeps a 335:188 ratio plus one pixel after truncation. For a width of 1000 px,
        // 1000 * 188 / 335 is about 561.2, which truncates to 561, so the height is 562.
        mPicCoverView.setLayoutParams(new FrameLayout.LayoutParams((int) coverWidth,
                (int) (coverWidth * 188 / 335) + 1));
    }

    @Override
    public void bindData(int pos, @NonNull INewsData data, NewsItemWidget l) {
        // The frame's tag holds the adapter position and is overwritten on every bind.
        mPicRootView.setTag(pos);
        // The cast assumes data is a News; any other INewsData makes it throw ClassCastException.
        news = (News) data;
        position = pos;
        listener = l;
        mBottomView.bind(news, pos, l, mTitleView);
        mBottomView.setImageAndLayout(mPicCoverView, mPicRootView);

        mTitleView.setTextAndColor(news.title, news.id, news.type);
        mStickTextView.setVisibility(news.stick ? VISIBLE : GONE);
        // An empty or null duration hides the time label. Both branches set visibility, so a
        // reused view never keeps an old state.
        if (TextUtils.isEmpty(news.duration)) {
            mTimeView.setVisibility(GONE);
        }else {
            mTimeView.setVisibility(VISIBLE);
            mTimeView.setText(news.duration);
        }

        // Takes the first cover image, or an empty URL when the list is empty, passes it through
        // compressImageUrl with 500 and loads it with a 16dp value.
        List<String> list = news.coverImgs;
        ImageLoader.loadLightBig(NewsTools
                .compressImageUrl(CollectionUtils.isEmpty(list) ? "" : list.get(0), 500), ResourceUtils.dip2px(16), mPicCoverView);

        // publishMode 1 and 2 each pick a badge. Any other value hides it, which also clears a
        // badge left by an earlier bind.
        if (news.publishMode == 1) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_1));
        } else if (news.publishMode == 2) {
            mIvPublishModel.setVisibility(VISIBLE);
            mIvPublishModel.setBackgroundDrawable(DrawableUtils.getDrawable(R.drawable.news_ic_tab_video_tips_2));
        } else{
            mIvPublishModel.setVisibility(GONE);
        }
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener == null || news == null) {
            return;
        }

        // Title and row taps tag the cover true and send VIDEO_CLICK, while a cover tap tags it
        // false and sends no event. All three paths then hand the cover to the bottom bar, open
        // the item and mark the title read.
        if (v.getId() == R.id.tv_news_title) {
            EventTracker2.getInstance().track(EventId.VIDEO_CLICK);
            mPicCoverView.setTag(true);
            mBottomView.setImageView(mPicCoverView);
            listener.onItemClick(getContext(), position, news, mPicCoverView, 0, mPicRootView);
            mTitleView.markRead();
        } else if (v.getId() == R.id.iv_news_single) {
            mPicCoverView.setTag(false);
            mBottomView.setImageView(mPicCoverView);
            listener.onItemClick(getContext(), position, news, mPicCoverView, 0, mPicRootView);
            mTitleView.markRead();
        } else {
            EventTracker2.getInstance().track(EventId.VIDEO_CLICK);
            mPicCoverView.setTag(true);
            mBottomView.setImageView(mPicCoverView);
            listener.onItemClick(getContext(), position, news, mPicCoverView, 0, mPicRootView);
            mTitleView.markRead();
        }
    }

}
