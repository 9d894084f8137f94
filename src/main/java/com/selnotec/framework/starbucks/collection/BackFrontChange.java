/*
 * Counts activities that are started but not yet stopped, using the application's lifecycle
 * callbacks. When that count falls back to zero, meaning no activity is visible, it asks Collector
 * for an upload. register and unRegister share one static callback field, so registering twice has
 * no effect.
 */
package com.selnotec.framework.starbucks.collection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selnotec.framework.starbucks.Collector;

public class BackFrontChange {

    /**
     * Lifecycle callbacks arrive on the main thread, so this plain static counter is only touched
     * from one thread.
     */
    private static int activityAount = 0;
    private static Application.ActivityLifecycleCallbacks callbacks;

    public static void register(Application app) {
        // Makes register idempotent; without it a second callback would also change the shared
        // count.
        if (callbacks != null) {
            return;
        }
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityAount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityAount--;
                // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1
                // and no upload fires. Only when the last one stops, 1 to 0, does the upload run.
                if (activityAount == 0) {
                    Collector.manualUpload();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void unRegister(Application app) {
        if (callbacks != null) {
            app.unregisterActivityLifecycleCallbacks(callbacks);
            // Clearing the field lets a later register install a fresh callback. activityAount is
            // not reset here.
            callbacks = null;
        }
    }
}
