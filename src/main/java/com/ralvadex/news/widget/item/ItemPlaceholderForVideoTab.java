/*
 * A list item that only reserves blank space, with its height taken from the data. The constructor
 * inflates the placeholder layout and binds its root layout. When bindData receives a
 * VideoPlaceHolderModel, it paints the root with a colour resource and sizes it to full width and
 * the model's height. Any other data leaves the view unchanged.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.VideoPlaceHolderModel;

/**
 * 视频首页占位布局
 */
public class ItemPlaceholderForVideoTab extends LinearLayout implements NewsItemView {

    public ItemPlaceholderForVideoTab(Context context) {
        // Passes null attrs so that both constructors reach the same initView.
        this(context, null);
    }

    public ItemPlaceholderForVideoTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.news_cp_itemivew_placeholder_video, this);
        ButterKnife.bind(this);
    }

    /**
     * Assigned by ButterKnife.bind in initView and null before that call, so bindData depends on
     * construction having finished.
     */
    @BindView(R.id.rootLayout)
    RelativeLayout mRootLayout;

    @Override
    public void bindData(int i, INewsData iNewsData, NewsItemWidget newsItemWidget) {
        if (iNewsData instanceof VideoPlaceHolderModel) {
            mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.news_comm_color_FFFFFF));
            // The height is used as a pixel value because LayoutParams sizes are pixels; a model
            // height of 300 gives 300 px on any screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ((VideoPlaceHolderModel) iNewsData).getHeight());
            mRootLayout.setLayoutParams(params);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
