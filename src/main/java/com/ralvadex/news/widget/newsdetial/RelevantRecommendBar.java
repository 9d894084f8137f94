/*
 * Shows a recommendation section header on a news-detail page. setDataToView puts a
 * RelevantRecommendBarBean's title in the bound text view, or a default string resource when the
 * title is empty. setViewTheme turns the title white for theme 1.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.RelevantRecommendBarBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class RelevantRecommendBar extends LinearLayout implements INewsDetailView {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public RelevantRecommendBar(Context context) {
        super(context);
        init(context);
    }

    public RelevantRecommendBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantRecommendBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this LinearLayout itself, and binding must follow so that
        // tv_title exists.
        View.inflate(getContext(), R.layout.news_detial_itemivew_relevant_bar, this);
        ButterKnife.bind(this);
        // Only horizontal padding of 20dp is applied; top and bottom stay zero.
        setPadding(ResourceUtils.dip2px(20.0F), 0, ResourceUtils.dip2px(20.0F), 0);

    }

    @Override
    public void setDataToView(int postion, INewDetailData t, final NewsCommentHelper newsCommentHelper) {
        // Null data and data of other types leave the current title unchanged.
        if (t == null) return;

        if (t instanceof RelevantRecommendBarBean) {
            RelevantRecommendBarBean bar = (RelevantRecommendBarBean) t;
            // A null or empty title falls back to the news_recommend_txt string.
            if (!TextUtils.isEmpty(bar.title)) {
                mTvTitle.setText(bar.title);
            } else {
                mTvTitle.setText(ResourceUtils.getString(R.string.news_recommend_txt));
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes the color; other values keep the current title color.
        if (theme == 1) {
            mTvTitle.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
