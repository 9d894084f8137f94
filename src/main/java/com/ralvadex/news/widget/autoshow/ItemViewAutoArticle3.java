/*
 * Binds an AutoShowNews article with up to three images into a three-image row and reports its
 * exposure. bindItem stores the item and callback, sets the title, and loads the first three cover
 * URLs, compressed with 240, into the three image views. It shows an image-count label only for
 * type 23 and binds the bottom bar. showAt sends a content event with the item's id, type name,
 * region and 1-based position. onClick forwards to the callback's onNewsClick and marks the title
 * read.
 */
package com.ralvadex.news.widget.autoshow;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleThree;
import com.ralvadex.news.widget.item.AutoShowItemActions;

import java.util.Collections;
import java.util.List;

public class ItemViewAutoArticle3 extends ItemViewArticleThree implements DisplayTarget,AutoShowItemView<IAutoShowData> {
    private AutoShowNews news2;
    private int position2;
    private AutoShowItemActions clickListener;

    public ItemViewAutoArticle3(Context context) {
        super(context);
    }

    public ItemViewAutoArticle3(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes 0 as the default style attribute.
        super(context, attrs, 0);
    }

    public ItemViewAutoArticle3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindItem(int position, IAutoShowData statable, AutoShowItemActions actions) {
        clickListener = actions;
        // Callers must pass an AutoShowNews, or this cast throws.
        news2 = (AutoShowNews) statable;
        position2 = position;

        mArticleTitleTv.setTextAndColor(news2.title, news2.id, news2.type);
        List<String> images = news2.coverImgs;
        // An empty or null list loads no images. The count label and bottom bar are still bound
        // below.
        if (CollectionUtils.isEmpty(images)) {
            images = Collections.emptyList();
        }
        // Each image view loads only if enough URLs exist. With 2 URLs the third view is left
        // untouched, and URLs past the third are ignored.
        if (images.size() > 0) {
            String url = images.get(0);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(url, 240), 0, mArticleImage0Iv);
        }
        if (images.size() > 1) {
            String url = images.get(1);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(url, 240), 0, mArticleImage1Iv);
        }
        if (images.size() > 2) {
            String url = images.get(2);
            ImageLoader.loadLightNormal(NewsTools.compressImageUrl(url, 240), 0, mArticleImage2Iv);
        }
        // Only type 23 shows the count label, built from imgCount rather than from the list size:
        // imgCount 8 gives "8" followed by the suffix.
        if (news2.type == 23) {
            mArticleImageCountTv.setVisibility(VISIBLE);
            mArticleImageCountTv.setText(String.valueOf(news2.imgCount) + "图");
        } else {
            mArticleImageCountTv.setVisibility(GONE);
        }
        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindAutoShowNewsWithExtraView(news2, position, actions, mArticleTitleTv);
    }

    @Override
    public void onClick(View v) {
        // A click before any bind, or with no callback, does nothing.
        if (news2 != null && clickListener != null) {
            clickListener.onNewsClick(getContext(), news2);
            if (mArticleTitleTv != null) {
                mArticleTitleTv.markRead();
            }

        }

    }

    @Override
    public void showAt(int position) {
        // Nothing is sent before a bind. The position comes from news2.position plus one, not from
        // the argument, so position 0 is reported as 1.
        if (news2 != null) {
            EventParamsBuilder.create().setCtid(news2.id)
                    .setDtype(EventNameMapper.getTypeName(news2.type))
                    .setCtrgn(news2.crgn)
                    .setCtpos(news2.position + 1)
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
