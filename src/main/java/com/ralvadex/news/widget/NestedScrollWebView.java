package com.ralvadex.news.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.libcommon.webview.BpWebView;

/**
 * The web page of a news index tab. It scrolls together with the index's header while its tab is
 * shown.
 */
public class NestedScrollWebView extends BpWebView {
    /**
     * The tab is hidden: the page keeps its scrolling to itself.
     */
    public static final int SCROLL_MODE_NONE = 2;

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public void setScrollMode(int scrollMode) {
        setNestedScrollingEnabled(scrollMode != SCROLL_MODE_NONE);
    }
}
