/*
 * Binds an AutoShowNews article with one image into a single-image row and reports its exposure.
 * bindItem limits the title to two lines and hides both bottom bars. It leaves the choice between
 * them to a one-shot pre-draw listener that runs after the title has been laid out, and binds both
 * bars so whichever appears has its data. showAt sends a content event with the item's id, type
 * name, region and 1-based position. A click goes to the callback's onNewsClick and marks the
 * title read.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleOne;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.List;

/**
 * 一张图
 */
public class ItemAutoViewArticle1 extends ItemViewArticleOne implements DisplayTarget, View.OnClickListener,AutoShowItemView<IAutoShowData> {
    private AutoShowNews news;
    private int position;
    private AutoShowItemActions clickListener;

    public ItemAutoViewArticle1(Context context) {
        super(context);
    }

    public ItemAutoViewArticle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAutoViewArticle1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(int position, IAutoShowData itemStatable, AutoShowItemActions listener) {
        clickListener = listener;
        // Callers must pass an AutoShowNews, or this cast throws.
        news = (AutoShowNews) itemStatable;
        this.position = position;
        mArticleTitleTv.setTextAndColor(news.title, news.id, news.type);
        mArticleTitleTv.setMaxLines(2);
        mBarBottom.setVisibility(GONE);
        mBarBottom2.setVisibility(GONE);
        // Pick the bottom bar once the title has been laid out
        mArticleTitleTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the bar choice runs on one pre-draw only
                // instead of on every frame.
                mArticleTitleTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // A title measured at exactly 3 lines shows mBarBottom; any other line count shows
                // mBarBottom2.
                if (mArticleTitleTv.getLineCount() == 3) {
                    mBarBottom.setVisibility(VISIBLE);
                    mBarBottom2.setVisibility(GONE);
                    rootView.requestLayout();
                } else {
                    mBarBottom.setVisibility(GONE);
                    mBarBottom2.setVisibility(VISIBLE);
                    rootView.requestLayout();
                }
                // Returning false cancels this draw pass, so the frame is drawn again after the
                // layout request with the chosen bar in place.
                return false;
            }
        });

        List<String> images = news.coverImgs;
        // With no cover images, the image view is not touched by this bind.
        if (!CollectionUtils.isEmpty(images)) {
            String url = images.get(0);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(url, 240), ResourceUtils.dp2px(8.0F), mArticleImageIv);
        }
        // Both bars are bound even though the pre-draw listener leaves only one visible.
        mBarBottom.bindAutoShowNewsWithExtraView(news, position, listener, mArticleTitleTv);
        mBarBottom2.bindAutoShowNewsWithExtraView(news, position, listener, mArticleTitleTv);
    }

    @Override
    public void onClick(View v) {
        if (news != null && clickListener != null) {
            clickListener.onNewsClick(getContext(), news);
            if (mArticleTitleTv != null) {
                mArticleTitleTv.markRead();
            }
        }

    }

    @Override
    public void showAt(int position) {
        // Nothing is sent before a bind. The position comes from news.position plus one, not from
        // the argument, so an item at position 0 is reported as 1.
        if (news != null) {
            EventParamsBuilder.create().setCtid(news.id)
                    .setDtype(EventNameMapper.getTypeName(news.type))
                    .setCtrgn(news.crgn)
                    .setCtpos(news.position + 1)
                    .sendContent();
        }
    }

    @Override
    public boolean isShowing() {
        // DisplayHelper decides visibility from this view alone.
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void hideAt(int position) {
        DisplayHelper.showAt(this, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
