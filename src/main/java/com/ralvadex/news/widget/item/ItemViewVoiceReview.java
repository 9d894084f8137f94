/*
 * Shows one review row with a voice-review layout. The row has a header that is either a user bar
 * on top or a bottom bar, a title with a leading community icon, a car info bar, images, and
 * content text tinted by read state. bindData stores the News, the position and the listener,
 * chooses the header from the listener's item type, and fills each child view. onClick uses the
 * stored values to open the detail page, report exposure and mark the item read, both in the views
 * and in NewsPageManager.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ContentUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.widget.CommunityIconSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoiceReview extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {
    public static final String contentKey = "f901c133de";
    @BindView(2131492947)
    ItemSubViewNewBottom mBarBottom;
    @BindView(2131493234)
    MarkReadTextView mContentView;
    @BindView(2131493656)
    ItemImageStyleView mItemPariseImageView;
    @BindView(2131493291)
    ItemSubViewUserTop mNewsViewTop;
    @BindView(2131492949)
    ItemReviewInfoBar mReviewInfoBar;
    @BindView(2131493235)
    MarkReadTextView mTitleView;
    private News news;
    private NewsItemWidget listener;
    private int position;

    public ItemViewVoiceReview(Context context) {
        this(context, null);
    }

    public ItemViewVoiceReview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewVoiceReview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_review_voice, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, ResourceUtils.dp2px(12.0f), 0, 0);
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false).setRecycleChildrenOnDetach(true);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindData(int position, INewsData newsData, final NewsItemWidget listener) {
        this.news = (News) newsData;
        this.position = position;
        this.listener = listener;
        // Item type 1104 shows the top user bar and hides the bottom bar, and every other type
        // does the reverse. Both branches set visibility explicitly, because a reused row may have
        // been showing the other header.
        if (listener.getItemType() == 1104) {
            this.mBarBottom.setVisibility(GONE);
            this.mNewsViewTop.setVisibility(View.VISIBLE);
            this.mNewsViewTop.bind(this.news, position, listener);
        } else {
            this.mNewsViewTop.setVisibility(GONE);
            this.mBarBottom.setVisibility(View.VISIBLE);
            this.mBarBottom.setShowCarIdentification(true);
            this.mBarBottom.bindNewsWithExtraView(this.news, position, listener, this.mTitleView);
        }
        // The span from buildTitleSpan is set last, so the displayed text is the title with the
        // icon in front; an empty title hides the view instead.
        if (!TextUtils.isEmpty(this.news.title)) {
            this.mTitleView.setVisibility(View.VISIBLE);
            this.mTitleView.setTextAndColor(this.news.title, this.news.id, this.news.type);
            this.mTitleView.setText(buildTitleSpan(this.news.title));
        } else {
            this.mTitleView.setVisibility(View.GONE);
        }
        this.mReviewInfoBar.setData(this.news, position, listener);
        this.mItemPariseImageView.bindData(position, this.news, listener);
        // The content color comes from NewsPageManager: A7A7A7 for items already marked read and
        // 222222 otherwise, so the row reflects reads recorded through markRead.
        this.mContentView.setTextColor(NewsPageManager.getInstance().isRead(news.id, news.type) ? DrawableUtils.getColor(R.color.news_color_A7A7A7) : DrawableUtils.getColor(R.color.news_comm_color_222222));
        String content = this.news.content;
        if (!TextUtils.isEmpty(content)) {
            // The content goes through ContentUtils.format with contentKey before it is
            // shown.
            this.mContentView.setText(ContentUtils.format(content, contentKey));
        } else {
            this.mContentView.setText("");
        }
    }

    /**
     * Builds two spaces followed by the title, with the icon span covering only the first space
     * (range 0 to 1); the second space stays as a gap before the text. For example, the title
     * "Test" gives "  Test" with the icon drawn at index 0. A null or empty title gives only the
     * icon and the gap.
     */
    private SpannableStringBuilder buildTitleSpan(@NonNull String title) {
        CommunityIconSpan ICON_SPAN = new CommunityIconSpan(getContext(), R.drawable.news_ico_community_label);
        String sss = TextUtils.isEmpty(title) ? "" : title;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  ");
        spannableStringBuilder.setSpan(ICON_SPAN, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(sss);
        return spannableStringBuilder;
    }

    @Override
    public void onClick(View v) {
        // news stays null until bindData runs, so early clicks are ignored. Exposure is reported
        // only when a listener has been stored, and it is sent with an empty last argument. Read
        // state is then applied to the title, the content and the info bar before it is recorded
        // in NewsPageManager.
        if (this.news != null) {
            NewsNavigator.openKoubeiDetail((Activity) getContext(), String.valueOf(this.news.id), this.news);
            if (listener != null) {
                listener.trackExposure(getContext(), position, news, "");
            }
            this.mTitleView.markRead();
            this.mContentView.refreshRead();
            mReviewInfoBar.reset();
            NewsPageManager.getInstance().markRead(this.news.id, this.news.type);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
