/*
 * Binds one News item to a three-image article row. bindData sets the title, fills the bottom bar,
 * loads up to three cover images and shows or hides the image-count label. bindNightMode runs
 * bindData and then overrides the colours and hides the bar. onClick forwards the click to the
 * stored listener. bindData writes the fields that onClick reads later, so bindData must run
 * before a click is handled.
 */
package com.ralvadex.news.widget.item;

import presenter2.EventId;
import presenter2.EventTracker2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleThree;

import java.util.List;

public class ItemViewArticle3 extends ItemViewArticleThree implements NewsItemView<INewsData> {
    private News    news4;
    private int     position;
    private NewsItemWidget listener;

    public ItemViewArticle3(Context context) {
        super(context);
    }

    public ItemViewArticle3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ItemViewArticle3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget newsListener) {
        this.listener = newsListener;
        // The cast assumes every item bound here is a News, so any other INewsData throws
        // ClassCastException.
        this.news4 = (News) data;
        this.position = position;

        // Item types 1107 and 1108 get plain title text, and all other types go through
        // setTextAndColor with the id and type. onClick skips markRead for the same two types.
        if (listener.getItemType() == 1107 ||
            listener.getItemType() == 1108) {
            mArticleTitleTv.setText(news4.title);
        } else {
            mArticleTitleTv.setTextAndColor(news4.title, news4.id, news4.type);
        }
        List<String> coverImgs = news4.coverImgs;

        // The bottom bar is shown and bound before the cover-image check, so it is filled even
        // when the early return below skips the images.
        mBarBottom.setVisibility(View.VISIBLE);
        mBarBottom.bindNewsWithExtraView(news4, position, newsListener, mArticleTitleTv);

        // With no cover images the method returns here, so the image-count label keeps the
        // visibility and text it had from an earlier bind.
        if (CollectionUtils.isEmpty(coverImgs)) {
            return;
        }
        // Each slot loads only if the list is long enough, so a list of two fills the first two
        // views and leaves the third untouched. Every URL first passes through compressImageUrl
        // with 240.
        if (coverImgs.size() > 0) {
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, mArticleImage0Iv);
        }
        if (coverImgs.size() > 1) {
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(1), 240), 0, mArticleImage1Iv);
        }
        if (coverImgs.size() > 2) {
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(coverImgs.get(2), 240), 0, mArticleImage2Iv);
        }
        // Only type 23 shows the count label; for example, imgCount 8 gives "8图".
        if (news4.type == 23) {
            mArticleImageCountTv.setVisibility(VISIBLE);
            mArticleImageCountTv.setText(String.valueOf(news4.imgCount) + "图");
        } else {
            mArticleImageCountTv.setVisibility(GONE);
        }
    }

    /**
     * bindData runs after the background is set and before the colour overrides, because it makes
     * the bottom bar visible and resets the title. The lines after it then hide the bar and
     * recolour the title and divider.
     */
    public void bindNightMode(int position, INewsData data, NewsItemWidget newsListener) {
        setBackgroundResource(com.ralvadex.news.R.color.news_comm_color_222222);
        bindData(position, data, newsListener);
        mArticleTitleTv.setTextColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_color_A7A7A7));
        mViewLine.setBackgroundColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_color_0DEEEEEE));
        mBarBottom.setVisibility(View.GONE);
        mLayout.setDividerDrawable(new ColorDrawable(ResourceUtils.getColor(com.ralvadex.news.R.color.news_comm_color_222222)));
        mLayout.setBackgroundResource(com.ralvadex.news.R.color.news_comm_color_222222);
    }

    @Override public void onClick(View v) {
        if (listener != null) {
            // Types 20 and 21 also send a NEWS_ARTICLE_CLICK event before the default click
            // handling.
            if (news4.type == 20 || news4.type == 21) {
                EventTracker2.getInstance().track(EventId.NEWS_ARTICLE_CLICK);
            }
            listener.onItemClickDefault(getContext(), position, news4, null, 0);
            if(listener.getItemType() != 1108 && listener.getItemType() != 1107) {
                mArticleTitleTv.markRead();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
