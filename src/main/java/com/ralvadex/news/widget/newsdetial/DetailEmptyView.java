/*
 * Shows a full-width page for news detail content that cannot be displayed, with a back control
 * that closes the hosting Activity. Every constructor runs initView, which sets RecyclerView row
 * params, inflates the layout into this vertical LinearLayout, binds the back view and registers
 * this view as its click listener. Data and theme calls are ignored, so the page looks the same
 * whatever it is given.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class DetailEmptyView extends LinearLayout implements View.OnClickListener, INewsDetailView {

    @BindView(R.id.news_empty_back)
    TextView mBackView;

    public DetailEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public DetailEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // Inflation has to come before ButterKnife.bind, which looks for the back view among the
        // children just attached.
        LayoutInflater.from(getContext()).inflate(R.layout.news_detail_empty, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        mBackView.setOnClickListener(this);
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {

    }

    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public void onClick(View view) {
        // Finishing casts the context to Activity, so the view must be created with an Activity
        // context.
        if (view == mBackView) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
