/*
 * A news row for owner reviews. It uses the content text instead of a title, so the base class
 * binds the header and bottom bar to the content text. Its image part is a picture list.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;

/**
 * News row of a user's page - owner's review: header, the review text, its pictures, bottom bar
 * and divider.
 */
public class ItemNewsVoiceReview extends ItemNewsView implements NewsItemView {
    private ItemImageListView imageListView;

    public ItemNewsVoiceReview(Context context) {
        super(context);
        setPadding(ResourceUtils.dp2px(20f), 0, ResourceUtils.dp2px(20f), 0);
    }

    @Override
    protected void initViews() {
        initHeader();
        initContent();
        initImage();
        initBottom();
        initDivider();
    }

    @Override
    protected View getImageLayout() {
        imageListView = new ItemImageListView(mContext);
        return imageListView;
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        super.bindData(position, newsData, listener);
        // mNews stays null until a News is bound. The text falls back to the title when content is
        // null, and the pictures come from coverImgs together with serialName.
        if (mNews != null) {
            mContentTv.setTextAndColor(mNews.content != null ? mNews.content : mNews.title, mNews.id, mNews.type);
            imageListView.bindImages(mNews.coverImgs, mNews.serialName);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
