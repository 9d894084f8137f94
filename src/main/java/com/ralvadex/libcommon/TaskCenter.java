/*
 * Tracks the activity currently in the foreground through the activity lifecycle callbacks of one
 * shared instance. Resuming an activity records it in context, and pausing clears context only
 * when the paused activity is still the one recorded.
 */
package com.ralvadex.libcommon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Keeps the activity in front (context), where completed tasks are shown; null when none is.
 */
public class TaskCenter implements Application.ActivityLifecycleCallbacks {
    private static final TaskCenter INSTANCE = new TaskCenter();

    public Context context;

    public static TaskCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        context = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The identity check stops a late pause of an older activity from clearing a newer one: A
        // resumes, B resumes, then A pauses, and context stays B.
        if (context == activity) {
            context = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
