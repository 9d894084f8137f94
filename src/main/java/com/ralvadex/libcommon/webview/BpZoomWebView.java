/*
 * Extends BpWebView with pinch zoom and a page fitted to the screen width, and installs its own
 * chrome and page clients in the constructor. The chrome client drives the optional progress bar.
 * The page client tracks whether the main frame failed and reports through the JsResultCallback.
 * Calling the inherited setListener would replace this page client and end those reports.
 */
package com.ralvadex.libcommon.webview;

import presenter2.JsResultCallback;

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
 * A web view the user can zoom with two fingers. The page's loading shows on an optional progress
 * bar, and its outcome goes to the JsResultCallback.
 */
public class BpZoomWebView extends BpWebView {
    private JsResultCallback jsResultCallback;
    private ProgressBar progressBar;

    public BpZoomWebView(Context context) {
        // Both constructors end in the two-argument one, so the zoom settings run after
        // BpWebView's init.
        this(context, null);
    }

    public BpZoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        // Keeps pinch zoom but hides the on-screen zoom buttons.
        getSettings().setDisplayZoomControls(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            // Reset at each page start, so one failed load does not mark later loads as failed.
            private boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    failed = true;
                    if (jsResultCallback != null) {
                        jsResultCallback.onError(String.valueOf(error.getDescription()));
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (jsResultCallback != null) {
                    // An error followed by a finish gives onError with the description, then
                    // onCompleted(false); a clean load gives only onCompleted(true).
                    jsResultCallback.onCompleted(!failed);
                }
            }
        });
    }

    public void setJsResultCallback(JsResultCallback callback) {
        jsResultCallback = callback;
    }

    /**
     * Overrides the parent's setter so it only stores the bar and the chrome client above stays in
     * place; passing null turns progress off.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        if (progressBar != null) {
            progressBar.setMax(100);
        }
    }

    public void loadPage(String url) {
        loadUrl(url);
    }
}
