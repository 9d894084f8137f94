/*
 * A WebView that turns on JavaScript and DOM storage in every constructor. It has two setters that
 * each install a fresh client: setListener sets the WebViewClient, and setProgressBar sets the
 * WebChromeClient. A later call to either replaces what the earlier call installed, so only one
 * listener and one bar are active at a time.
 */
package com.ralvadex.libcommon.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * The app's web view, with JavaScript and DOM storage on.
 */
public class BpWebView extends WebView {

    public BpWebView(Context context) {
        super(context);
        init();
    }

    public BpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BpWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this after super, so these settings hold however the view is
     * created.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * Told when a page starts, finishes or fails to load.
     */
    public interface WebViewListener {
        default void onPageStarted(WebView webView) {
        }

        default void onPageFinished(WebView webView) {
        }

        default void onReceivedError(WebView webView) {
        }
    }

    /**
     * The listener must not be null, because each callback calls it directly.
     */
    public void setListener(final WebViewListener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the page itself reach the listener; a failed image or script
                // inside the page is ignored.
                if (request.isForMainFrame()) {
                    listener.onReceivedError(view);
                }
            }
        });
    }

    /**
     * The bar shows the load's progress and hides when the page is loaded.
     */
    public void setProgressBar(final ProgressBar progressBar) {
        progressBar.setMax(100);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At progress 40 the bar shows 40 of 100; at 100 the bar is hidden.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void loadPage(String url) {
        loadUrl(url);
    }
}
