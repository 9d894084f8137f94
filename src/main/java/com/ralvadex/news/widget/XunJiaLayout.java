/*
 * A RelativeLayout that fills itself from the news_view_xunjia layout in each constructor, so the
 * views from the layout become its children.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralvadex.news.R;

/**
 * 询价专用布局
 */

public class XunJiaLayout extends RelativeLayout {
    public XunJiaLayout(Context context) {
        super(context);
        init(context);
    }

    public XunJiaLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XunJiaLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 加载布局
     *
     * @param context 上下文
     */
    private void init(Context context) {
        // Passing this as the root attaches the inflated views directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.news_view_xunjia, this);

    }


}
