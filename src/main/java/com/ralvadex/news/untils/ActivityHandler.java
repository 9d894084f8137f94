/*
 * Handler that keeps its Activity only through a WeakReference, so queued messages do not hold the
 * Activity strongly; handleMessage only defers to the base Handler.
 */
package com.ralvadex.news.untils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {

    private WeakReference<Activity> activityRef;

    public ActivityHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
