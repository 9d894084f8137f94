package com.ralvadex.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

/**
 * The pull-to-refresh container of the news lists.
 */
public class NewsRefreshLayout extends BPRefreshLayout {

    public NewsRefreshLayout(Context context) {
        super(context);
    }

    public NewsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The app's refresh header.
     */
    public void initDefaultStyle() {
        init();
    }
}
