/*
 * Handles a tap on a push notification. It first initialises the app core and reports a
 * push-driven start. It then reads the JSON payload from the "parm" extra, parses it with Gson
 * into PushData and routes to its schema URL through Router2. After routing it finishes, and it
 * also finishes straight away when the payload lacks a required field.
 */
package com.drarono.autofast.push;

import presenter2.ActivityTracker;
import presenter2.AppStartReporter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralvadex.libcommon.tools.Router2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drarono.autofast.AutoFastInitializer;
import com.drarono.autofast.FastApplication;
import com.drarono.autofast.push.model.PushData;

public class PushClickReceiverActivity extends Activity {
    public static final String PUSH_DATA_EXTRA = "parm";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AutoFastInitializer.init("104", "drarono_fast", FastApplication.getApp(), false);

        Log.e("PushService", "PushClickReceiverActivity onCreate");

        AppStartReporter.getInstance().reportPushStart();

        readPushData();

    }

    private void readPushData() {
        // A null intent returns here without calling finish(), unlike the incomplete-payload path
        // in routePushSchema.
        if (getIntent() == null) {
            return;
        }

        String parms = getIntent().getStringExtra(PUSH_DATA_EXTRA);
        Log.e("PushService", "receive push data : " + parms);

        routePushSchema(parms);
    }

    private void routePushSchema(String pushData) {
        PushData pushDataBean = null;
        try {
            pushDataBean = new Gson().fromJson(pushData, PushData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Malformed JSON leaves pushDataBean null. Both schemaurl and showtype must be present,
        // even though only schemaurl is read below.
        if (pushDataBean == null
                || pushDataBean.getExtra() == null
                || pushDataBean.getExtra().getSchemaurl() == null
                || pushDataBean.getExtra().getShowtype() == null) {
            finish();
            return;
        }

        String schema = pushDataBean.getExtra().getSchemaurl();
        Log.e("PushService", "router to uri : " + schema);

        // Schemas containing "needlogin" start from the activity ActivityTracker records as
        // current, and fall back to this one when none is recorded. All other schemas start from
        // this activity.
        if (schema.contains("needlogin")) {
            Activity activity = ActivityTracker.currentActivity == null ? PushClickReceiverActivity.this : ActivityTracker.currentActivity;
            Router2.fromUri(schema).go(activity);
        } else {
            Router2.fromUri(schema).go(PushClickReceiverActivity.this);
        }
        finish();
    }
}
