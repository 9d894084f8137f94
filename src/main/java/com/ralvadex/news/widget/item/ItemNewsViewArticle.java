/*
 * A news row for articles. initViews stacks the header, title, cover image part, bottom bar and
 * divider in that order. bindData binds the shared sections in the base class, then the cover.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;

/**
 * News row of a user's page - article: header, title, cover, bottom bar and divider.
 */
public class ItemNewsViewArticle extends ItemNewsView implements NewsItemView {
    private ItemNewsSubImageView subImageView;

    public ItemNewsViewArticle(Context context) {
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
        subImageView = new ItemNewsSubImageView(mContext);
        return subImageView;
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        super.bindData(position, newsData, listener);
        // The cover receives newsData as given, even when the base class ignored it for not being
        // a News.
        subImageView.bindData(position, newsData, listener);
    }

    @Override
    public View getView() {
        return this;
    }
}
