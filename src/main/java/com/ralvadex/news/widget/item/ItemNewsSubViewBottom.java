/*
 * Renders the comment, like and share controls under a news item and routes their clicks to a
 * NewsItemWidget. bindNews must run first: it stores the news, position and listener that
 * onViewClick reads, sets the like icon from supportStatus and shows the like and comment counts.
 * Until then, clicks do nothing. bindNewsWithTitle also keeps a title view so that opening the
 * item recolors that title.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.funcanim.PraiseAnimator;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.News;

/**
 * 新闻item - 评论，点赞，转发部分
 */
public class ItemNewsSubViewBottom extends RelativeLayout {

    @BindView(R2.id.recycler_item_news_list_iv_comment)
    ImageView mIvComment;
    @BindView(R2.id.news_comment_count_tv)
    TextView mCommentCountView;
    @BindView(R2.id.recycler_item_news_list_iv_zan)
    ImageView mIvZan;
    @BindView(R2.id.recycler_item_news_list_tv_agree_count)
    TextView mAgreeCountView;
    @BindView(R2.id.recycler_item_news_list_iv_share)
    ImageView mShareView;
    @BindView(R2.id.recycler_item_news_list_tv_share)
    TextView mShareTxt;

    private NewsItemWidget listener;
    private int position;
    private News news;
    private TextView titleView;
    private Context context;
    private ImageView imageView;

    public ItemNewsSubViewBottom(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsSubViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsSubViewBottom(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shows or hides the like icon and its count together.
     */
    public void setShowAgreeCountView(boolean show) {
        if (mAgreeCountView != null) {
            mAgreeCountView.setVisibility(show
                    ? View.VISIBLE
                    : View.GONE);
        }
        if (mIvZan != null) {
            mIvZan.setVisibility(show
                    ? View.VISIBLE
                    : View.GONE);
        }
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private void init(Context context) {
        this.context = context;
        // With attachToRoot true, inflate returns this view itself, so the bind below fills this
        // layout's own fields.
        View inflateView = LayoutInflater.from(context)
                .inflate(R.layout.news_item_view_bottom, this, true);
        ButterKnife.bind(inflateView);
    }

    @OnClick({R2.id.recycler_item_news_list_iv_comment,
            R2.id.news_comment_count_tv,
            R2.id.recycler_item_news_list_iv_zan,
            R2.id.recycler_item_news_list_tv_agree_count,
            R2.id.recycler_item_news_list_iv_share,
            R2.id.recycler_item_news_list_tv_share})
    public void onViewClick(View v) {
        // Clicks before bindNews, or after binding with a null listener, are ignored.
        if (news == null || listener == null) {
            return;
        }
        if (v == mIvComment
                || v == mCommentCountView) {// 评论小按钮
            // Comment controls open the item passing 1 as the final argument, while the fallback
            // branch below passes 0; both recolor the title with news_color_A7A7A7 if one was
            // given.
            listener.onItemClickDefault(
                    context, position, news, null, 1);
            if (titleView != null) {
                titleView.setTextColor(DrawableUtils.getColor(R.color
                        .news_color_A7A7A7));
            }
        } else if (v == mIvZan
                || v == mAgreeCountView) {// 点赞按钮
            // The animation plays on the count text only when the news is not yet liked, but
            // trackNewsClick is called in both cases; the icon keeps the state set by the last
            // bindNews.
            if (news.supportStatus == 0) {// 未点赞时才处理点赞动画
                new PraiseAnimator(context)
                        .start(mAgreeCountView,
                                0, ResourceUtils.dp2px(6.0F));
            }
            listener.trackNewsClick(position, news);
        } else if (v == mShareView
                || v == mShareTxt) {// 转发按钮
            // Share controls hand the news and context to openNews.
            listener.openNews(news, context);
        } else {
            listener.onItemClickDefault(context,
                    position, news, null, 0);
            if (titleView != null) {
                titleView.setTextColor(DrawableUtils.getColor(R.color
                        .news_color_A7A7A7));
            }
        }

    }

    public void bindNewsWithTitle(News news,
                                  int position,
                                  NewsItemWidget listener, TextView title) {
        bindNews(news, position, listener);
        // The title is stored even when news is null and bindNews changed nothing.
        titleView = title;
    }

    public void bindNews(News news,
                         int position,
                         NewsItemWidget listener) {
        // A null news leaves all fields and views from the previous bind unchanged.
        if (news != null) {
            this.news = news;
            this.listener = listener;
            this.position = position;

            int res;
            // supportStatus 1 shows the red icon in the selected state; any other value shows the
            // black icon, unselected.
            if (news.supportStatus == 1) {
                res = R.drawable.news_comment_ico_praise_red;
                mIvZan.setSelected(true);
            } else {
                res = R.drawable.news_comment_ico_praise_black;
                mIvZan.setSelected(false);
            }
            mIvZan.setBackgroundResource(res);

            // 点赞
            int supportCount = news.supportCount;
            // Negative counts are clamped to 0, and 0 shows a label instead of a number, e.g. -3
            // becomes 0 and shows "点赞"; other values go through formatCount.
            if (supportCount < 0) {
                supportCount = 0;
            }
            if (supportCount == 0) {
                mAgreeCountView.setText("点赞");
            } else {
                mAgreeCountView.setText(ResourceUtils.formatCount(supportCount));
            }
            // 评论
            int commentCount = news.commentCount;
            // The comment count follows the same rule, showing "评论" when 0 or negative.
            if (commentCount < 0) {
                commentCount = 0;
            }
            if (commentCount == 0) {
                mCommentCountView.setText("评论");
            } else {
                mCommentCountView.setText(ResourceUtils.formatCount(commentCount));
            }
        }
    }
}
