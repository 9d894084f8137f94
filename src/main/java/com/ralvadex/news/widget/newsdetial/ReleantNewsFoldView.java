/*
 * Makes the whole inflated row one tap target that calls the listener's notifyHide. setDataToView
 * only stores the listener, and does so only for a non-null model, so taps before such a bind do
 * nothing. setViewTheme leaves the view unchanged.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class ReleantNewsFoldView extends LinearLayout implements View.OnClickListener, INewsDetailView {
    NewsCommentHelper listener;

    public ReleantNewsFoldView(Context context) {
        super(context);
        initView(context);
    }

    public ReleantNewsFoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReleantNewsFoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.news_detial_itemivew_new, this);
        ButterKnife.bind(this);
        // 20dp of padding on the left and right, none on the top or bottom.
        setPadding(ResourceUtils.dip2px(20.0F), 0, ResourceUtils.dip2px(20.0F), 0);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // The view listens to its own clicks, so tapping the row itself triggers onClick.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (listener!=null){
            listener.notifyHide();
        }
    }


    @Override
    public void setDataToView(int pos, INewDetailData model, NewsCommentHelper listener) {
        // A null model returns before the listener is stored, so any earlier listener stays in
        // place.
        if (model == null) {
            return;
        }
        this.listener = listener;

    }


    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public View getView() {
        return this;
    }
}
