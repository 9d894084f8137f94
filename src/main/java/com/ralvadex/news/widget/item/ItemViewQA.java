/*
 * Renders a news item with an icon-prefixed title and subtitle, an image view and a bottom bar.
 * bindData stores the item, position and handler, then builds both styled strings through
 * buildTitle and buildSubtitle. Those builders read the news field that bindData has just set, so
 * they must run after it. onClick passes the stored item to the handler and marks both text views
 * read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ContentUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.CommunityIconSpan;
import com.ralvadex.news.widget.RoundBackgroundSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewQA extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {
    @BindView(R.id.itemViewArticleTitleTv)
    MarkReadTextView mArticleTitleTv;
    @BindView(R.id.tv_subtitle)
    MarkReadTextView mTvSubtitle;
    @BindView(R.id.iv_qa_recommend_label)
    ImageView mIvQaRecommendLabel;
    @BindView(R.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R.id.qa_image)
    ItemImageStyleView mItemPariseImageView;

    private News news;
    /**
     * Set in initView to a third of the screen width after removing 48dp. For example, a
     * 1080px-wide screen at density 3 gives (1080 - 144) / 3 = 312px.
     */
    private int imageWidth;
    /**
     * 8dp converted to pixels in initView.
     */
    private int gap;
    private int position;
    private NewsItemWidget listener;
    private Context context;

    /**
     * The constructors chain to the three-argument form with null attributes and a zero style
     * attribute, so initView runs exactly once.
     */
    public ItemViewQA(Context context) {
        this(context, null);
    }

    public ItemViewQA(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewQA(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as root, adds 20dp side padding and 12dp top padding, and binds the
     * views before the click listener is set.
     */
    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.news_itemivew_qa, this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(12), ResourceUtils.dpToPx(20), 0);
        ButterKnife.bind(this);
        setOnClickListener(this);

        imageWidth = (ResourceUtils.getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(48)) / 3;
        gap = ResourceUtils.dpToPx(8);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        this.listener = listener;
        // Precondition: data must be a News, because it is cast without a check.
        this.news = (News) data;
        this.position = position;

        // An empty title hides the title view. Otherwise the title is passed through
        // ContentUtils.format and prefixed by buildTitle.
        if (TextUtils.isEmpty(news.title)) {
            mArticleTitleTv.setVisibility(GONE);
        } else {
            mArticleTitleTv.setVisibility(VISIBLE);
            mArticleTitleTv.setTextAndColor(buildTitle(ContentUtils.format(news.title, "f901c133de"), R.drawable.news_ico_qa_ask), news.id, news.type);
        }

        // The subtitle is set on every bind, from news.content.
        mTvSubtitle.setTextAndColor(buildSubtitle(ContentUtils.format(news.content, "f901c133de"), R.drawable.news_ico_qa_answer), news.id, news.type);

        // Passes the bottom bar a format string with one %s placeholder; bindNewsWithExtraView
        // below also receives the title view.
        mBarBottom.setCommentFormat("%s回答");
        mBarBottom.setShowCarIdentification(true);
        mBarBottom.bindNewsWithExtraView(news, position, listener, mArticleTitleTv);

        // The image view is told not to show its image count, then bound to the same item.
        mItemPariseImageView.setShowImageCount(false);
        mItemPariseImageView.bindData(position, news, listener);
    }

    /**
     * Starts from two spaces with an icon span on the first character, optionally adds a reward
     * badge, then appends the title. For example, with isOfferAReward 1 and rewardCountDesc "50",
     * the text is two spaces, a space, "50", a space, then the title. The badge span covers only
     * "50". An empty title is replaced by "" so nothing extra is appended.
     */
    private SpannableStringBuilder buildTitle(@NonNull String title, @DrawableRes int drawable) {

        CommunityIconSpan span = new CommunityIconSpan(getContext(), drawable);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (news != null && news.isOfferAReward == 1 && !TextUtils.isEmpty(news.rewardCountDesc)) {
            builder.append(" ");
            builder.append(news.rewardCountDesc);
            // The span bounds are taken right after the description is appended, so they cover
            // exactly its characters. The trailing space is appended after setSpan and stays
            // outside the badge.
            builder.setSpan(new RoundBackgroundSpan(getContext(),
                    12,
                    ResourceUtils.getColor(R.color.news_comm_color_FFFFFF),
                    ResourceUtils.getColor(R.color.news_color_FF4B3A),
                            ResourceUtils.dpToPx(4), 20, 4, news.rewardCountDesc),
                    builder.length() - news.rewardCountDesc.length(),
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }

        builder.append(title);

        return builder;
    }

    /**
     * Works like buildTitle, with the icon on character 0, and needs news to be set already. When
     * answerSignGood is true, a space is appended and a second icon span covers it at index 2,
     * then another space follows. That gives four characters before the text instead of two.
     */
    private SpannableStringBuilder buildSubtitle(@NonNull String title, @DrawableRes int drawable) {

        CommunityIconSpan span = new CommunityIconSpan(getContext(), drawable);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (news.answerSignGood) {
            builder.append(" ");
            builder.setSpan(new CommunityIconSpan(getContext(), R.drawable.news_qa_tips_youzhi), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }

        builder.append(title);

        return builder;
    }

    @Override
    public void onClick(View v) {
        // Without a handler the click is ignored and nothing is marked read.
        if (listener != null) {
            listener.onItemClickDefault(getContext(), position, news, null, 0);
            mArticleTitleTv.markRead();
            mTvSubtitle.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
