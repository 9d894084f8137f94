/*
 * Shows an article feed row: a title that can be marked read, one cover image and a bottom bar.
 * bindData stores the News entry, position and listener, binds the bottom bar, sets the title and
 * loads the first cover image. A tap on the row sends the entry to the listener's
 * onItemClickDefault and then marks the title as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

/**
 * 文章item
 */
public class ItemViewArticle extends LinearLayout  implements View.OnClickListener, NewsItemView {

    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;

    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;

    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    private News news;
    private int position;
    private NewsItemWidget eventListener;
    private Context context;

    public ItemViewArticle(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewArticle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewArticle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Layout params are set first, then the layout is inflated into this view, and only then are
     * the fields bound, since binding needs the inflated children.
     */
    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_article, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Non-News data, including null, is ignored and keeps the previous binding.
        if (data instanceof News) {
            news = (News) data;
            this.position = position;
            eventListener = listener;
            mBarBottom.bindNews(news, position, listener);
            // The listener must be non-null here because its item type is read. Type 1108 gets
            // plain title text, and every other type also passes the id and type to
            // setTextAndColor.
            if(eventListener.getItemType() == 1108){
                mTitleView.setText(news.title);
            }
            else{
                mTitleView.setTextAndColor(news.title,news.id, news.type);
            }
            // An empty or null cover list skips loading and clears the previous image.
            if(!CollectionUtils.isEmpty(news.coverImgs)) {
                // The first cover URL is passed through compressImageUrl with 500 and drawn with
                // 16dp rounded corners.
                ImageLoader.loadLightBig(NewsTools.compressImageUrl(news.coverImgs.get(0), 500), ResourceUtils.dp2px(16f), mPicCoverView);
            } else {
                mPicCoverView.setImageDrawable(null);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Nothing happens until bindData has supplied both an entry and a listener.
        if (eventListener != null && news != null) {
            eventListener.onItemClickDefault(context, position, news, null, 0);
            // The title is marked read only after the click has been handed to the listener.
            mTitleView.markRead();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
