package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 应用的下拉刷新/上拉加载布局, init()装上YcNewsClassicsHeader
 */
public class BPRefreshLayout extends SmartRefreshLayout {
    private String noMoreDataText = "没有更多了";

    public BPRefreshLayout(Context context) {
        super(context);
    }

    public BPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The footer that loading more shows; this layout draws its own.
     */
    public BPRefreshLayout getFooterView() {
        return this;
    }

    /**
     * The text the footer shows once everything is loaded.
     */
    public void setRefreshFooterAllloaded(String text) {
        noMoreDataText = text;
    }

    public String getRefreshFooterAllloaded() {
        return noMoreDataText;
    }

    public void init() {
        setRefreshHeader(new YcNewsClassicsHeader(getContext()));
    }
}
