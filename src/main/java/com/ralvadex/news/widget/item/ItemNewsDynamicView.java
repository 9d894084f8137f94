/*
 * Builds a user dynamic item from a header, topic-formatted content text, an image list, bottom
 * bar and divider. getImageLayout creates the ItemImageListView that setImageListener and bindData
 * then use, and a tap on any image opens the whole item through the listener. bindData trims long
 * content, fills the image list with the cover images and serial name, and hides the user action
 * view for the user's own dynamic.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.TopicUtils;

import java.util.List;

public class ItemNewsDynamicView extends ItemNewsView implements NewsItemView {

    private ItemImageListView imageListView;

    public ItemNewsDynamicView(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsDynamicView(Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemNewsDynamicView(Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // Same row params and 20dp side padding as the album item.
        setPadding(ResourceUtils.dp2px(20f), 0,
                ResourceUtils.dp2px(20f), ResourceUtils.dp2px(0f));
    }

    @Override
    protected void initViews() {
        initHeader();
        initContent();
        initImage();
        initBottom();
        initDivider();
        // Runs last because it dereferences imageListView, which must already be set by
        // getImageLayout or this throws NullPointerException.
        setImageListener();
    }

    private void setImageListener() {
        this.imageListView.setListen(new ItemImageListView
                .ImageClickListener() {
            @Override
            public void onClick(int adapterPosition,
                                List<String> po) {
                // The tapped image index and URL list are ignored: every image opens the item the
                // same way, passing 0 as the final argument, then the content text is marked read.
                if (mListener != null && mNews != null) {
                    mListener.onItemClickDefault(mContext, mPosition, mNews, null, 0);
                    mContentTv.markRead();
                }

            }
        });
    }

    @Override
    public void bindData(int position, INewsData newsData,
                         NewsItemWidget listener) {
        super.bindData(position, newsData, listener);
        // Cast without a type check, so newsData must be a News here.
        News fakeSubNews = (News) newsData;

        String s = fakeSubNews.content;
        if (!StringUtils.isEmpty(s)) {
            mContentTv.setVisibility(VISIBLE);
            // Content over 200 characters is cut to its first 199, e.g. 250 characters shows 199;
            // 200 or fewer are shown whole.
            if (s.length() > 200) {
                String substring = s.substring(
                        0, 199);
                // LinkMovementMethod lets clickable spans in the topic text respond to taps.
                mContentTv.setMovementMethod(
                        new LinkMovementMethod());
                // The text comes from the bound data, while the id and type come from mNews.
                TopicUtils.setTopicText(
                        mContentTv,
                        substring, 3,
                        mNews.id,
                        mNews.type);
            } else {
                mContentTv.setMovementMethod(
                        new LinkMovementMethod());
                TopicUtils.setTopicText(
                        mContentTv,
                        s, 3,
                        mNews.id,
                        mNews.type);
            }
        } else {
            // Empty content hides the text view entirely.
            mContentTv.setVisibility(GONE);
        }
        if (imageListView != null) {
            // imageListView is null if getImageLayout never ran, and then no images are bound.
            imageListView.bindImages(
                    fakeSubNews.coverImgs,
                    fakeSubNews.serialName);
        }

        // 自己的动态不显示该控件
        if (mNews.isMyDynamic) {
            mUserActionView.setVisibility(GONE);
        } else {
            mUserActionView.setVisibility(VISIBLE);
        }

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected View getImageLayout() {
        this.imageListView = new ItemImageListView(mContext);
        return this.imageListView;
    }

}
