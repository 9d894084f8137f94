/*
 * Renders a tappable fold bar in the news detail list that asks the page to refresh when clicked.
 * The constructors inflate its layout, bind the container, text and image views, and make the
 * whole view its own click listener. setDataToView ignores the data and only stores the
 * NewsCommentHelper, and onClick forwards each tap to that helper's notifyRefresh. setViewTheme
 * restyles the bar for display mode 1.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class RelevantCarFoldView extends FrameLayout implements View.OnClickListener, INewsDetailView {
    @BindView(R2.id.root_layout)
    LinearLayout mLayout;
    @BindView(R2.id.txt)
    TextView mTxt;
    @BindView(R2.id.image)
    ImageView mImage;
    private NewsCommentHelper listener;

    public RelevantCarFoldView(Context context) {
        // The shorter constructors pass -1 as defStyleAttr to the three-argument one, so initView
        // runs exactly once per instance.
        this(context, null, -1);
    }

    public RelevantCarFoldView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RelevantCarFoldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_detial_itemivew_car, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setPadding(ResourceUtils.dpToPx(20.0F), 0, ResourceUtils.dpToPx(20.0F), 0);
        // RecyclerView.LayoutParams with full width and wrapped height let the view be added as a
        // row of a RecyclerView.
        this.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(int newsType, INewDetailData data, NewsCommentHelper listener) {
        this.listener = listener;
    }

    @Override
    public void setViewTheme(int displayMode) {
        // Only mode 1 changes the colors and icon. Any other mode leaves whatever styling the view
        // already has, including mode 1 styling applied earlier.
        if (displayMode == 1) {
            mTxt.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            mLayout.setBackgroundResource(R.drawable.news_rectangle_corners_333333_333333_22);
            mImage.setImageResource(R.drawable.news_renwu_ico_zhankai);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before setDataToView has supplied a listener do nothing.
        if (listener != null) {
            listener.notifyRefresh();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
