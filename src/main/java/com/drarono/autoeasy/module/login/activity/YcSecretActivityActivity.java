/*
 * Opens the shared web view activity on the fixed policy address, which is passed in the "url"
 * extra.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.libcommon.webview.BPWebViewActivity;

/**
 * The privacy policy page that the agreement dialogs link to.
 */
public class YcSecretActivityActivity extends BPWebViewActivity {
    static final String POLICY_URL = "http://policy.example/";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, YcSecretActivityActivity.class);
        intent.putExtra("url", POLICY_URL);
        activity.startActivity(intent);
    }
}
