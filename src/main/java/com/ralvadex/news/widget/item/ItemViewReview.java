/*
 * Renders a review item with a title, content text, three cover images with an image-count label,
 * a video marker and a bottom bar. bindData stores the item, position and handler and fills every
 * view. It uses resolveImageUrl to prepare the image URLs and buildContent to prepare the content
 * text. A click opens a detail screen for the stored item through NewsNavigator, then reports the
 * item to the handler.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicListBean;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewReview extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {
    @BindView(R.id.itemReviewTitle)
    MarkReadTextView mTitleView;
    @BindView(R.id.itemReviewContent)
    TextView mContentView;
    @BindView(R.id.itemViewReviewImage0Iv)
    ImageView mImageIv0;
    @BindView(R.id.itemViewReviewImage1Iv)
    ImageView mImageIv1;
    @BindView(R.id.itemViewReviewImage2Iv)
    ImageView mImageIv2;
    @BindView(R.id.itemViewReviewImageCountTv)
    TextView mImageCount;
    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.iv_has_video)
    ImageView mIvHasVideo;

    private News news;
    private int position;
    private NewsItemWidget listener;

    public ItemViewReview(Context context) {
        this(context, null);
    }

    public ItemViewReview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewReview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with this view as root and binds the views, then sets a white background and 12dp
     * top padding.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_review, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dpToPx(12), 0, 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        new LinearLayoutManager(getContext(), HORIZONTAL, false).setRecycleChildrenOnDetach(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {

        // Precondition: data is a News whose coverImgs holds at least three entries, since indexes
        // 0 to 2 are read below without a check.
        this.news = ((News) data);
        this.position = position;
        this.listener = listener;

        mBarBottom.setShowCarIdentification(true);
        mBarBottom.bindNewsWithExtraView(news, position, listener, mTitleView);

        mTitleView.setText(news.title);

        String content = news.content;
        // Empty content clears mContentView.
        if (!TextUtils.isEmpty(content)) {
            mContentView.setText(buildContent(content, news.topicList));
        } else {
            mContentView.setText("");
        }

        // Each URL goes through resolveImageUrl first, so an empty entry reaches the loader as "".
        ImageLoader.loadLightNormal(resolveImageUrl(news.coverImgs.get(0)), 0, mImageIv0);
        ImageLoader.loadLightNormal(resolveImageUrl(news.coverImgs.get(1)), 0, mImageIv1);
        ImageLoader.loadLightNormal(resolveImageUrl(news.coverImgs.get(2)), 0, mImageIv2);
        // Counts below 3, including 0, show the fixed label "3图". Otherwise the count itself is
        // shown with the same suffix; for example, 7 gives "7图".
        if (this.news.imgCount < 3) {
            mImageCount.setText("3图");
        } else {
            mImageCount.setText(String.valueOf(this.news.imgCount) + "图");
        }
        // haveShortVideo must equal 1 to show the marker; any other value hides it.
        mIvHasVideo.setVisibility(news.haveShortVideo == 1 ? View.VISIBLE : View.GONE);
    }

    // Fills the size placeholder of an image URL template
    private String resolveImageUrl(@Nullable String url) {
        // A null or empty URL gives "". A URL containing {0}_{1} has every occurrence replaced, so
        // "x/{0}_{1}.jpg" becomes "x/240_0.jpg". Other URLs pass through unchanged.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.contains("{0}_{1}")) {
            return url.replace("{0}_{1}", "240_0");
        } else {
            return url;
        }
    }

    @Override
    public void onClick(View v) {
        if (news != null) {
            // Casts the context to Activity, so the view must be created with an Activity context,
            // and passes the id as a string. trackExposure runs after navigation with an empty
            // last argument; without a handler, navigation still happens.
            NewsNavigator.openKoubeiDetail((Activity) getContext(), String.valueOf(news.id), news);
            if (listener != null) {
                listener.trackExposure(getContext(), position, news, "");
            }
        }
    }

    /**
     * When the first topic has a non-empty title and type 12, that title and a space are put in
     * front of the content and coloured red; later topics are never checked. For example, title
     * "T" and content "abc" give "T abc", with red on "T ".
     */
    private SpannableStringBuilder buildContent(@NonNull String content, List<TopicListBean> list) {

        SpannableStringBuilder builder = new SpannableStringBuilder("");

        if (!CollectionUtils.isEmpty(list) && !TextUtils.isEmpty(list.get(0).title) && list.get(0).type == 12) {
            builder.append(list.get(0).title + " ");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        builder.append(content);

        return builder;
    }

    @Override
    public View getView() {
        return this;
    }
}
