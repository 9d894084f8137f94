package com.ralvadex.libcommon.webview;

import android.content.Context;

/**
 * Opens a web page in the app's web view screen.
 */
public class WebViewLauncher {

    public static void open(Context context, String url) {
        BPWebViewActivity.open(context, url);
    }
}
