/*
 * Renders one community post row in a news list. bindData casts the item to News and shows a title
 * with a leading icon, then either a text excerpt or a row of up to three cover images, and
 * finally passes the news and title view to the bottom bar. Every constructor runs init, which
 * inflates the layout, sets padding and background, binds the annotated fields through ButterKnife
 * and makes the row its own click listener. A click forwards position and news to the
 * NewsItemWidget stored by the last bindData and marks the title read, so clicks do nothing until
 * bindData has run.
 */
package com.ralvadex.news.widget.item;

import com.ralvadex.libcommon.tools.ScreenUtils;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.CommunityIconSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

/**
 * 社区帖子
 */

public class ItemViewCommunity extends LinearLayout implements View.OnClickListener, NewsItemView {

    private static final int VIEW_TYPE_COMMUNITY = 111;

    @BindView(R.id.itemViewArticleTitleTv)
    MarkReadTextView mItemViewArticleTitleTv;

    @BindView(R.id.itemViewArticleContent)
    MarkReadTextView mItemViewArticleContent;

    @BindView(R.id.image_cardview)
    CardView mCardView;

    @BindView(R.id.itemViewArticleImage0Iv)
    ImageView mArticleImage0Iv;

    @BindView(R.id.itemViewArticleImage1Iv)
    ImageView mArticleImage1Iv;

    @BindView(R.id.itemViewArticleImage2Iv)
    ImageView mArticleImage2Iv;

    @BindView(R.id.itemViewArticleImageCountTv)
    TextView mArticleImageCountTv;

    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    /**
     * Context given to the constructor; bindData casts it to Activity to read the screen width, so
     * the row must be created with an Activity context.
     */
    private Context context;
    private News news;
    /**
     * Width of one cover slot in pixels, recomputed on every bind that has images.
     */
    private int coverImageWidth = 0;
    private int position;
    private NewsItemWidget listener;

    public ItemViewCommunity(Context context) {
        super(context);
        init(context);
    }

    public ItemViewCommunity(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewCommunity(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        inflate(context, R.layout.news_itemivew_community, this);
        setOrientation(VERTICAL);
        // The 20dp left and right padding matches the 40dp subtracted when sizing cover slots in
        // bindData.
        setPadding(ResourceUtils.dip2px(20),
                ResourceUtils.dip2px(10),
                ResourceUtils.dip2px(20), 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        // Must follow inflate, because the views to bind exist only once the layout has been added
        // to this row.
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        this.listener = listener;
        // Throws ClassCastException if the item is not a News.
        news = (News) data;
        this.position = position;
        if (TextUtils.isEmpty(news.title)) {
            mItemViewArticleTitleTv.setVisibility(GONE);
        } else {
            mItemViewArticleTitleTv.setVisibility(VISIBLE);
            mItemViewArticleTitleTv.setTextAndColor(buildTitleText(news.title), news.id, news.type);
        }
        List<String> coverImgs = news.coverImgs;
        if (CollectionUtils.isEmpty(coverImgs)) {
            mCardView.setVisibility(GONE);
            String content = news.content;
            if (!TextUtils.isEmpty(news.content)) {
                mItemViewArticleContent.setVisibility(VISIBLE);
                // Content longer than 200 characters is cut to its first 199, so a 250-character
                // body shows 199.
                if (content.length() > 200) {
                    content = content.substring(0, 199);
                }
                mItemViewArticleContent.setText(content);
            } else {
                mItemViewArticleContent.setVisibility(GONE);
            }
        } else {
            mItemViewArticleContent.setVisibility(GONE);
            mCardView.setVisibility(VISIBLE);
            // Splits the width left after 40dp of padding and two 2dp gaps into three slots; on a
            // 1080px screen at density 3 that is (1080 - 120 - 12) / 3 = 316px.
            coverImageWidth = (int) ((ScreenUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40) - 2 * ResourceUtils.dp2px(2)) / 3f);
            LinearLayout.LayoutParams params;
            // One image gives a square slot, two give two slots plus one gap (316 * 2 + 6 = 638px
            // in the example), and three or more fill the width; the height is one slot in every
            // case.
            if (coverImgs.size() == 1) {
                params = new LinearLayout.LayoutParams(coverImageWidth, coverImageWidth);
            } else if (coverImgs.size() == 2) {
                params = new LinearLayout.LayoutParams(coverImageWidth * 2 + ResourceUtils.dp2px(2), coverImageWidth);
            } else {
                params = new LinearLayout.LayoutParams(-1, coverImageWidth);
            }
            params.topMargin = ResourceUtils.dp2px(8);
            mCardView.setLayoutParams(params);
            // Always true here because the list is not empty; each image view is shown only if its
            // index exists, so views filled by an earlier bind with more images are hidden.
            if (coverImgs.size() > 0) {
                mArticleImage0Iv.setVisibility(View.VISIBLE);
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, mArticleImage0Iv);
            } else {
                mArticleImage0Iv.setVisibility(View.GONE);
            }
            if (coverImgs.size() > 1) {
                mArticleImage1Iv.setVisibility(View.VISIBLE);
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(1), 240), 0,mArticleImage1Iv);
            } else {
                mArticleImage1Iv.setVisibility(View.GONE);
            }
            if (coverImgs.size() > 2) {
                mArticleImage2Iv.setVisibility(View.VISIBLE);
                ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(2), 240), 0, mArticleImage2Iv);
            } else {
                mArticleImage2Iv.setVisibility(View.GONE);
            }
            // The badge counts images beyond three, e.g. imgCount 7 gives "+4", and it also
            // requires more than three URLs in the list.
            if (news.imgCount > 3 && coverImgs.size() > 3) {
                mArticleImageCountTv.setVisibility(VISIBLE);
                mArticleImageCountTv.setText("+" + (news.imgCount - 3));
            } else {
                mArticleImageCountTv.setVisibility(GONE);
            }
        }

        // The bottom bar is configured on every bind, before the news is bound to it; the format
        // carries one %s placeholder.
        mBarBottom.setCommentFormat("%s回帖");
        mBarBottom.setShowCarIdentification(true);
        mBarBottom.bindNewsWithExtraView(news, position, listener, mItemViewArticleTitleTv);
    }

    /**
     * Builds two spaces followed by the title; the icon span covers only the first space, leaving
     * the second as a gap before the text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
     * spreading over the appended title.
     */
    private SpannableStringBuilder buildTitleText(@NonNull String title) {
        CommunityIconSpan communityIconSpan = new CommunityIconSpan(getContext(), R.drawable.news_icon_community);
        String suffix = TextUtils.isEmpty(title) ? "" : title;
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
        ssb.setSpan(communityIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(suffix);
        return ssb;
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bindData, when no listener is stored, are ignored.
        if(listener != null) {
            listener.onItemClickDefault(getContext(), position, news,  null,0);
            mItemViewArticleTitleTv.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
