/*
 * Provides a shared empty-state block for news lists, with an image above a line of text.
 * Construction inflates news_comm_empty into this LinearLayout and binds the two child views
 * through ButterKnife. It also gives itself full-width, content-height RecyclerView layout params,
 * so it can be added directly as a RecyclerView item.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;

/**
 * 资讯通用的空页面
 */

public class CommEmptyView extends LinearLayout {
    private Context context;

    @BindView(R2.id.empty_iamge)
    ImageView mImge;
    @BindView(R2.id.empty_txt)
    TextView mTxt;


    public CommEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public CommEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_comm_empty, this);
        // Binding has to follow the inflate call, because it looks up empty_iamge and empty_txt
        // among the children just added.
        ButterKnife.bind(this);
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyTxt(String txt) {
        if (mTxt != null) {
            mTxt.setText(txt);
        }
    }

    /**
     * src is a drawable resource id, passed straight to setImageResource.
     */
    public void setEmptyDrawable(int src) {
        mImge.setImageResource(src);
    }
}
