/*
 * Renders one recommended article row on a news-detail page from either a RecommNews or a
 * NewsRecommend item. setDataToView fills the title, author, cover, count and duration labels for
 * the item type it gets. It also keeps the item and the helper, which onClick later uses to open
 * the article through the matching helper method. setViewTheme recolors the text for theme 1. For
 * NewsRecommend items, each bind resets the title color, so the next bind after setViewTheme
 * overrides the themed title color.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.untils.DateTimeUtils;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.MarkupView;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * 详情页推荐条目
 */

public class RelevantRecommView extends RelativeLayout implements View.OnClickListener, INewsDetailView {
    @BindView(R2.id.item_showname)
    TextView        mArticleAuthorTv;
    @BindView(R2.id.item_count)
    TextView        mArticleCountTv;
    @BindView(R2.id.played_times)
    TextView        mPlayTimes;
    @BindView(R2.id.item_title)
    MarkReadTextView mArticleTitleTv;
    @BindView(R2.id.item_picture)
    ImageView       mArticleImageIv;
    @BindView(R2.id.mv_markup)
    MarkupView      mMvMarkup;
    private Context context;
    /**
     * Both fields stay null until the first non-null setDataToView; onClick does nothing until
     * then.
     */
    private NewsCommentHelper helper;
    private INewDetailData    data;

    public RelevantRecommView(Context context) {
        super(context);
        init(context);
    }

    public RelevantRecommView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantRecommView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // RecyclerView layout params let the row fill the list width and wrap its height when it
        // is used directly as a list item.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_recomm, this, true);
        setPadding(ResourceUtils.dip2px(20.0F), ResourceUtils.dip2px(20.0F), ResourceUtils.dip2px(20.0F), ResourceUtils.dip2px(12.0F));
        ButterKnife.bind(this);
        // The whole row is the click target; onClick routes by the stored data type.
        setOnClickListener(this);
    }


    @Override
    public void setDataToView(int postion, INewDetailData t, final NewsCommentHelper newsCommentHelper) {
        // A null item is ignored and the previously bound data, helper and labels stay in place.
        if (t == null) return;

        this.helper = newsCommentHelper;
        // The item is stored before the type checks, so an item of another type replaces data;
        // clicks then match neither branch and do nothing.
        data = t;
        if (t instanceof RecommNews) {

            // Hidden first because the view can be reused; the duration check below shows it again
            // when it applies.
            mPlayTimes.setVisibility(GONE);
            RecommNews recommend = (RecommNews) t;

            mArticleTitleTv.setText(recommend.title);
            // Falls back to a fixed editor label when there is no user or the show name is empty.
            if (recommend.user != null && !TextUtils.isEmpty(recommend.user.showname)) {
                mArticleAuthorTv.setText(recommend.user.showname);
            } else {
                mArticleAuthorTv.setText("蓝途编辑");
            }
            // A count of zero or less hides the counter; otherwise formatCount output is shown
            // with a comments suffix.
            if (recommend.commentCount > 0) {
                mArticleCountTv.setVisibility(VISIBLE);
                mArticleCountTv.setText(ResourceUtils.formatCount(recommend.commentCount) + "评论");
            } else {
                mArticleCountTv.setVisibility(GONE);
            }

            // An empty cover still goes through loadRounded with an empty URL instead of skipping
            // the call; both paths use an 8dp corner radius.
            if (TextUtils.isEmpty(recommend.cover)) {
                ImageLoader.loadRounded("", mArticleImageIv, ResourceUtils.dp2px(8.0F));
            } else {
                // The cover URL is passed to compressImageUrl with the 120dp by 80dp thumbnail
                // size converted to pixels.
                ImageLoader.loadRounded(NewsTools.compressImageUrl(recommend
                        .cover, ResourceUtils.dp2px(120.0F), ResourceUtils.dp2px(80.0F)), mArticleImageIv, ResourceUtils.dp2px(8.0F));
            }
            // The duration text is shown only when it is non-empty and contentType is 2 or 4;
            // every other case hides it.
            if (!StringUtils.isEmpty(recommend.duration) && (recommend.contentType == 2 || recommend
                    .contentType == 4)) {

                mPlayTimes.setVisibility(VISIBLE);
                mPlayTimes.setText(recommend.duration);
            } else {
                mPlayTimes.setVisibility(GONE);
            }
            mMvMarkup.setUserMarkup(recommend.user);
        } else if (t instanceof NewsRecommend) {
            NewsRecommend item = (NewsRecommend) t;
            if (item == null) {
                return;
            }
            if (item.user != null && !TextUtils.isEmpty(item.user.showname)) {
                mArticleAuthorTv.setText(item.user.showname);
            } else {
                mArticleAuthorTv.setText("蓝途编辑");
            }
            // Only the first entry of the cover array is used; a null or empty array goes down the
            // empty-URL path.
            if (item.cover != null && item.cover.length > 0) {
                ImageLoader.loadRounded(NewsTools.compressImageUrl(item.cover[0]
                    , ResourceUtils.dp2px(120.0F), ResourceUtils.dp2px(80.0F)), mArticleImageIv, ResourceUtils.dp2px(8.0F));
            } else {
                ImageLoader.loadRounded("", mArticleImageIv, ResourceUtils.dp2px(8.0F));
            }
            // 当前正在播放的文章置为白色
            if (StringUtils.isEqual(helper.getContentId(), item.contentId)) {
                // Highlighting depends on the helper's current content id, so the same item can be
                // colored differently depending on which helper it is bound with.
                mArticleTitleTv.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            } else {
                mArticleTitleTv.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
            }
            mArticleTitleTv.setText(item.title);
            // 播放次数
            if (item.playCount <= 0) {
                // Zero or negative play counts hide the counter; positive counts are shown through
                // formatCount with a plays suffix.
                mArticleCountTv.setVisibility(GONE);
            } else {
                mArticleCountTv.setVisibility(VISIBLE);
                mArticleCountTv.setText(ResourceUtils.formatCount(item.playCount) + "次播放");
            }
            // 时长
            if (item.duration != 0) {
                // item.duration is formatted by formatSecondsAsMinSec, and the label is set and
                // shown only when that produces non-empty text.
                String dura = DateTimeUtils.formatSecondsAsMinSec(item.duration);
                if (!StringUtils.isEmpty(dura)) {
                    mPlayTimes.setVisibility(VISIBLE);
                    mPlayTimes.setText(dura);
                }
            } else {
                mPlayTimes.setVisibility(GONE);
            }
            mMvMarkup.setUserMarkup(item.user);
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes colors: it dims the title, author and count text. Any other value
        // leaves the current colors as they are.
        if (theme == 1) {
            Resources resources = getResources();
            mArticleTitleTv.setTextColor(resources.getColor(R.color.news_color_A7A7A7));
            mArticleAuthorTv.setTextColor(resources.getColor(R.color.news_color_646464));
            mArticleCountTv.setTextColor(resources.getColor(R.color.news_color_646464));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind, or after a bind with a null helper, are ignored.
        if (helper == null || data == null) return;

        if (data instanceof NewsRecommend) {
            NewsRecommend newsRecommend = (NewsRecommend) data;
            helper.openRecommend(context, newsRecommend);
        } else if (data instanceof RecommNews) {
            RecommNews recommNews = (RecommNews) data;
            helper.openRecommNews(context, recommNews);
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
