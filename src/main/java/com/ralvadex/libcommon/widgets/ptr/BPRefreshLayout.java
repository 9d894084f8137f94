package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 应用的下拉刷新/上拉加载布局, init()装上YcNewsClassicsHeader
 */
public class BPRefreshLayout extends SmartRefreshLayout {

    public BPRefreshLayout(Context context) {
        super(context);
    }

    public BPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        setRefreshHeader(new YcNewsClassicsHeader(getContext()));
    }
}
