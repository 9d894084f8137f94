/*
 * Acts as a pass-through for an incoming deep link. It reads the link properties parcel from the
 * launching intent and routes to its "schema" control parameter through Router2 when that is
 * non-empty. It then finishes itself whether or not any routing happened.
 */
package com.drarono.autofast.linkedme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.libcommon.tools.Router2;
import com.microquation.linkedme.android.util.LinkProperties;

@IgnorePage
public class MiddleActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent linkIntent = getIntent();
        if (linkIntent != null) {
            LinkProperties properties = linkIntent.getParcelableExtra("lmLinkProperties");
            if (null != properties) {
                String schema = properties.getControlParams().get("schema");
                if (!TextUtils.isEmpty(schema)) {
                    Router2.fromUri(schema).go(this);
                }
            }
        }
        finish();
    }
}
