// Stand-in for the Umeng share SDK's WeChat callback screen (sharing and WeChat sign-in are
// outside services, not served): it hands the intent it was opened with to handleIntent, where
// the SDK would read WeChat's answer; here no answer comes, so there is nothing more to do.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
    }
}
