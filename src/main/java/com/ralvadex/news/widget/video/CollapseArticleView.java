/*
 * Detail-page row that shows a read-all text. ButterKnife binds the text view and its click
 * handler after the layout is inflated into this view. setDataToView only stores the comment
 * helper. A click sends a click analytics event, but only once a helper has been stored.
 */
package com.ralvadex.news.widget.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.newsdetial.NewsCommentHelper;

/**
 * @description 展开全文控件
 */
public class CollapseArticleView extends RelativeLayout implements INewsDetailView {

    /**
     * Stays null until setDataToView runs, and while null, clicks send no event.
     */
    private NewsCommentHelper detailListener;
    @BindView(R2.id.collapseArticleTv)
    TextView mReadAllArticleTv;

    public CollapseArticleView(Context context) {
        super(context);
        initView(context);
    }

    public CollapseArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CollapseArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.news_item_collapse_article, this);
        // Must follow inflate, because binding looks up collapseArticleTv among this view's
        // children.
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int newTheme) {

    }

    /**
     * Position and detailData are not read; only the helper is kept.
     */
    @Override
    public void setDataToView(int position, INewDetailData detailData, NewsCommentHelper newsCommentHelper) {
        detailListener = newsCommentHelper;
    }

    @OnClick(R2.id.collapseArticleTv)
    public void onViewClicked(View view) {
        // The id check repeats the binding, which already limits this handler to
        // collapseArticleTv.
        if (view.getId() == R.id.collapseArticleTv) {
            if (detailListener != null) {
                EventParamsBuilder.create()
                        .setCtitle("chakanquanwen")
                        .setSection("neirong")
                        .sendClick();

            }
        }
    }
}
