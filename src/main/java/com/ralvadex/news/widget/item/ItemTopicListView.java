/*
 * Shows a topic item with an image, a title, a summary and a bottom bar, and reports any tap on
 * the row as a default item click. init sets full width, inflates the layout and binds the
 * annotated fields. bindData fills them from a News and gives the bottom bar the title view so the
 * bar can pass on the read state. After reporting a click, onClick marks both the title and the
 * summary read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

/**
 * 图+标+摘要+底 条目
 */

public class ItemTopicListView extends LinearLayout implements View.OnClickListener, NewsItemView {
    /**
     * These fields are filled by ButterKnife.bind in init and are null before it.
     */
    @BindView(R2.id.iv_news_single)
    ImageView mTopicImage;
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTopicTitle;
    @BindView(R2.id.tv_topic_content)
    MarkReadTextView mTopicContent;
    @BindView(R2.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;

    /**
     * Set together by bindData; until a successful bind listener stays null and taps are ignored.
     */
    private News news;
    private int position;
    private NewsItemWidget listener;

    public ItemTopicListView(Context context) {
        super(context);
        init(context);
    }

    public ItemTopicListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTopicListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Width matches the parent and height wraps content; this is set before the layout is
        // inflated.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.news_itemview_topic, this);
        setOrientation(LinearLayout.VERTICAL);
        // 20dp of padding left and right, 12dp on top and none at the bottom.
        setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(12), ResourceUtils.dpToPx(20), 0);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }


    @Override
    public void bindData(int pos, INewsData data, NewsItemWidget l) {
        // Null or non-News data returns early and leaves the previous news, listener and texts in
        // place, so a reused view keeps showing its old item.
        if (data == null || !(data instanceof News)) {
            return;
        }
        listener = l;
        news = (News) data;
        position = pos;
        mTopicContent.setText(news.content);
        mTopicTitle.setText(news.title);
        // Takes the first cover image, or an empty URL when the list is empty, compressed with 500
        // and loaded with a 0dp value.
        List<String> list = news.coverImgs;
        ImageLoader.loadLightBig(NewsTools
                .compressImageUrl(CollectionUtils.isEmpty(list) ? "" : list.get(0), 500), ResourceUtils.dip2px(0), mTopicImage);
        // 单独传递标题给底部 实现已读信息的传递
        mBarBottom.bindNewsWithExtraView(news, pos, l, mTopicTitle);
    }

    @Override
    public View getView() {
        return this;
    }


    @Override
    public void onClick(View v) {
        // Only listener is checked; bindData sets it in the same step as a non-null news, so news
        // is non-null here.
        if (listener == null) {
            return;
        }
        listener.onItemClickDefault(getContext(), position, news, null, 0);
        // Both texts are marked read here, while the bottom bar only ever receives the title.
        mTopicTitle.markRead();
        mTopicContent.markRead();
    }
}
