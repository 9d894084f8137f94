/*
 * Holds a BpWebView together with a progress bar inflated from one layout, and links the two so
 * the web view can report loading progress.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.webview.BpWebView;
import com.ralvadex.news.R;

public class WebViewContainer extends FrameLayout {

    @BindView(R.id.webview)
    BpWebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public WebViewContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated into this view before ButterKnife binds, otherwise the required
     * views are not found and binding throws. Both page callbacks are empty, so page start and
     * finish have no extra effect here.
     */
    private void init(Context context) {
        inflate(getContext(), R.layout.news_view_webview_container, this);
        ButterKnife.bind(this);
        mWebView.setProgressBar(progressBar);
        mWebView.setListener(new BpWebView.WebViewListener() {
            @Override
            public void onPageFinished(WebView webView) {

            }

            @Override
            public void onPageStarted(WebView webView) {

            }
        });


    }

    /**
     * Does nothing when the web view field is null, for example after the bindings have been
     * cleared.
     */
    private void loadUrl(String url) {
        if (mWebView != null) {
            mWebView.loadPage(url);
        }

    }
}
