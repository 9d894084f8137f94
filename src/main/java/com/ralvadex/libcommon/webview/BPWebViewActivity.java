/*
 * Hosts a single WebView that fills the screen. open starts the activity with the url in the "url"
 * extra, and onCreate reads that extra back and loads it. start is another name for open.
 */
package com.ralvadex.libcommon.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvadex.libcommon.BPBaseActivity;

/**
 * Shows the web page of the "url" extra, the url parameter of comm.webview links.
 */
public class BPWebViewActivity extends BPBaseActivity {

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, BPWebViewActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        open(context, url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // With no url the page stays blank rather than loading an empty address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
