/*
 * Builds an album-style news item from a header, title, single cover image, bottom bar and divider
 * inside a full-width list row. The image slot is supplied by getImageLayout, which creates an
 * ItemNewsSubImageView and keeps it so bindData can pass each item's data to it after the parent
 * bind.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;

/**
 * 新闻item - 图集
 */
public class ItemNewsAlbumView extends ItemNewsView implements NewsItemView {

    private ItemNewsSubImageView subImageView;

    public ItemNewsAlbumView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsAlbumView(Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsAlbumView(Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Full width, wrap height RecyclerView params, with 20dp side padding and no vertical
        // padding.
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(20f), 0,
                ResourceUtils.dp2px(20f), ResourceUtils.dp2px(0f));
    }

    @Override
    protected void initViews() {
        // Differs from the dynamic item's setup only in using initTitle rather than initContent
        // and attaching no image click listener.
        initHeader();
        initTitle();
        initImage();
        initBottom();
        initDivider();
    }

    @Override
    public void bindData(int position, INewsData newsData,
                         NewsItemWidget listener) {
        super.bindData(position, newsData, listener);
        // subImageView stays null until getImageLayout has run, and then this bind is skipped.
        if (subImageView != null) {
            subImageView.bindData(position, newsData, listener);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected View getImageLayout() {
        // Each call builds a new ItemNewsSubImageView and replaces the stored one, so bindData
        // targets the most recent image view.
        this.subImageView = new ItemNewsSubImageView(mContext);
        return this.subImageView;
    }
}
