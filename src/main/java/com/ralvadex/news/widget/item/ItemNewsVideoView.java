/*
 * A news row for video items. initViews stacks the header, title, video cover part, bottom bar and
 * divider in that order. bindData passes the item to the cover after the base class binds the
 * shared sections.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;

/**
 * News row of a user's page - video: header, title, the video cover, bottom bar and divider.
 */
public class ItemNewsVideoView extends ItemNewsView implements NewsItemView {
    /**
     * Assigned by getImageLayout during the base constructor. Because it has no initializer, it
     * keeps that value once this class's own construction runs.
     */
    private ItemVideoSubImageView videoImageView;

    public ItemNewsVideoView(Context context) {
        super(context);
        setPadding(ResourceUtils.dp2px(20f), 0, ResourceUtils.dp2px(20f), 0);
    }

    @Override
    protected void initViews() {
        initHeader();
        initTitle();
        initImage();
        initBottom();
        initDivider();
    }

    @Override
    protected View getImageLayout() {
        videoImageView = new ItemVideoSubImageView(mContext);
        return videoImageView;
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        super.bindData(position, newsData, listener);
        if (newsData != null) {
            videoImageView.bind(position, newsData, listener);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
