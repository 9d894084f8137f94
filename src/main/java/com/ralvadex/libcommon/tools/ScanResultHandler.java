package com.ralvadex.libcommon.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.ralvadex.libcommon.webview.BPWebViewActivity;

/**
 * Opens what a scanned QR code holds: a page of the app (by its route), a web page, or else shows
 * the text.
 */
public class ScanResultHandler {
    public static void handle(Activity activity, String result) {
        if (activity == null || TextUtils.isEmpty(result)) {
            return;
        }
        if (Router.findRoute(result) != null) {
            Router.buildWithUri(result).go(activity);
        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            BPWebViewActivity.open(activity, result);
        } else {
            ToastUtils.show(result);
        }
    }
}
