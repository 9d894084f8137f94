package com.drarono.autofast;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarono.router.Router;
import com.ralvadex.data.filter.IgnorePage;

/**
 * Receives the app's scheme links from outside (ralvadex.yicheapp://...) and opens their pages
 * through the router.
 */
@IgnorePage
public class RouterTransmitActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            Router.buildWithUri(uri.toString()).go(this);
        }
        finish();
    }
}
