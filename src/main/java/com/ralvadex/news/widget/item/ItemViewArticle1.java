/*
 * Shows an article row with a title and a thumbnail, using views from ItemViewArticleOne. There
 * are two bottom bars, and only one is left visible depending on the title's length. bindData sets
 * the title text and binds both bars, then waits for the next pre-draw to read the title's line
 * count and hide one bar. It also loads the first cover image. onClick records a tracking event
 * for some types, opens the entry through the listener and marks the title read.
 */
package com.ralvadex.news.widget.item;

import presenter2.EventId;
import presenter2.EventTracker2;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleOne;

import java.util.List;

/**
 * 文章 类型 1
 */
public class ItemViewArticle1 extends ItemViewArticleOne implements NewsItemView<INewsData> {
    private News news;
    private int position;
    private NewsItemWidget eventListener;


    public ItemViewArticle1(Context context) {
        super(context);
    }

    public ItemViewArticle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ItemViewArticle1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The data is cast without a check, so a non-News value throws ClassCastException. A null
     * listener fails on the getItemType call.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        eventListener = listener;
        news = (News) data;
        this.position = position;
        // Types 1107 and 1108 show plain text without read marking, which matches onClick skipping
        // markRead for them.
        if (eventListener.getItemType() == 1107 || eventListener.getItemType() == 1108) {
            mArticleTitleTv.setText(news.title);
        } else {
            mArticleTitleTv.setTextAndColor(news.title, news.id, news.type);
        }
        // Both bars are made visible before measuring, so a reused row does not keep a bar hidden
        // from an earlier bind.
        mBarBottom.setVisibility(VISIBLE);
        mBarBottom2.setVisibility(VISIBLE);
        mBarBottom.bindNewsWithExtraView(news, position, listener, mArticleTitleTv);
        mBarBottom2.bindNewsWithExtraView(news, position, listener, mArticleTitleTv);
        mArticleTitleTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so it runs once per bind even though it is added
                // each time.
                mArticleTitleTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // A title of exactly 3 lines keeps mBarBottom. Any other line count, for example
                // 2, keeps mBarBottom2.
                if (mArticleTitleTv.getLineCount() == 3) {
                    mBarBottom.setVisibility(VISIBLE);
                    mBarBottom2.setVisibility(GONE);
                    rootView.requestLayout();
                } else {
                    mBarBottom.setVisibility(GONE);
                    mBarBottom2.setVisibility(VISIBLE);
                    rootView.requestLayout();
                }
                // Returning false cancels this draw pass, so the row is laid out again with the
                // chosen bar before it appears.
                return false;
            }
        });

        List<String> positionImages = news.coverImgs;
        // With no covers, nothing is loaded and the image view is not cleared.
        if (!CollectionUtils.isEmpty(positionImages)) {
            // The first cover URL is compressed with 240 and drawn with 8dp rounded corners.
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(positionImages.get(0), 240), ResourceUtils.dp2px(8f), mArticleImageIv);
        }
    }

    /**
     * 点击默认
     */
    @Override
    public void onClick(View v) {
        if (eventListener != null && news != null) {
            // Types 20 and 21 also report THEME_ARTICLE_CLICK before the entry is opened.
            if(news.type==20||news.type==21){
                EventTracker2.getInstance().track(EventId.THEME_ARTICLE_CLICK);
            }
            eventListener.onItemClickDefault(getContext(), position, news, null, 0);
            if (eventListener.getItemType() != 1107 && eventListener.getItemType() != 1108) {
                mArticleTitleTv.markRead();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

}
