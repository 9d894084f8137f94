/*
 * Receives the WeChat SDK callback intent and hands its extras to the primary WxResultListener and
 * then the secondary one, when each is set. It then lets the base class process the intent and
 * closes itself.
 */
package com.drarono.autoeasy.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            // If base setup throws, the activity is closed instead of staying open.
            finish();
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();

        if (WxResultListener.primaryListener != null) {
            WxResultListener.primaryListener.onWxResult(WXEntryActivity.this, bundle);
        }

        if (WxResultListener.secondaryListener != null) {
            WxResultListener.secondaryListener.onWxResult(WXEntryActivity.this, bundle);
        }

        super.handleIntent(intent);
        finish();
    }
}
