/*
 * Wraps an INewsDetailView in a RecyclerView holder, using its root view as the item view and
 * forwarding bind and theme calls to it.
 */
package com.ralvadex.news.newstruct;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

/**
 * 新闻详情ViewHolder类
 */

public class NewDetailViewHolder<T extends INewDetailData> extends RecyclerView.ViewHolder {

    public INewsDetailView<T> detailView;

    public NewDetailViewHolder(INewsDetailView<T> view) {
        super(view.getView());
        detailView = view;
    }

    /**
     * Null data skips binding; an exception from setDataToView is printed and not rethrown.
     */
    public void bindData(int pos, T data, NewsCommentHelper helper) {
        if (data != null) {
            try {
                detailView.setDataToView(pos, data, helper);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void applyTheme(int theme) {
        detailView.setViewTheme(theme);
    }

}
