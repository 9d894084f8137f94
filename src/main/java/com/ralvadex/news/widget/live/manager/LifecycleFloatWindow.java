/*
 * Watches activity lifecycle and the home key to turn app navigation into float-window events.
 * Each resumed activity is checked against an ActivityFilter: ignored activities cause nothing,
 * hide targets call onBlacklisted, and show targets call onShowRequested. Background is detected
 * in three ways: the started-activity count reaching zero, the resumed count still being zero 300
 * ms after a pause, and a close-system-dialogs broadcast whose reason is "homekey".
 * onEnterBackground can therefore fire more than once for a single trip to the background. The
 * constructor registers the instance for both lifecycle callbacks and the broadcast.
 */
package com.ralvadex.news.widget.live.manager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.ralvadex.news.comm.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LifecycleFloatWindow extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "Lifecycle";

    private int startedCount = 0;
    private int resumedCount;
    private boolean backgrounded;

    private static final String REASON_HOME_KEY = "homekey";
    private static final String EXTRA_REASON = "reason";

    public static final int HIDE_DELAY_MS = 300;

    private Callback callback;
    private ActivityFilter activityFilter;
    private Handler handler;
    /**
     * Class names in this list are left out of both the start and stop counts, so those counts
     * stay balanced.
     */
    private List<String> excludedActivities;

    public LifecycleFloatWindow(Application application, Callback callback, ActivityFilter activityFilter) {
        this.callback = callback;
        this.activityFilter = activityFilter;
        // The main looper is used so that delayed pause checks run on the UI thread, in order with
        // the lifecycle callbacks.
        this.handler = new Handler(application.getMainLooper());
        this.excludedActivities = new ArrayList<>();
        this.excludedActivities.add("com.drarono.autoeasy.ADActivity");
        this.excludedActivities.add("com.drarono.autoeasy.SplashActivity");
        application.registerActivityLifecycleCallbacks(this);
        application.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

    }

    @Override
    public void onActivityStarted(Activity activity) {

        if (!excludedActivities.contains(activity.getClass().getName())) {
            startedCount++;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {


        resumedCount++;

        // backgrounded is set only by the delayed pause check, so onForegroundRestored fires on
        // the first resume after such a background.
        if (backgrounded) {
            backgrounded = false;
            callback.onForegroundRestored();
        }

        // The order matters: ignored wins over hide, and hide wins over show. An activity named in
        // both the ignore and hide sets therefore causes no callback.
        if (activityFilter.isIgnored(activity)) {
        } else if (activityFilter.isHideTarget(activity)) {
            callback.onBlacklisted();
        } else if (activityFilter.isShowTarget(activity)) {

            logEvent(TAG, "触发显示小窗：" + activity.getClass().getSimpleName());
            callback.onShowRequested();

        }


    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
        // The delay lets the next activity resume before the check runs. Example: A pauses (count
        // 1 to 0), B resumes within 300 ms (0 to 1), and the check sees 1, so an ordinary switch
        // between activities is not treated as background.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((resumedCount == 0)) {
                    backgrounded = true;
                    callback.onEnterBackground();
                }
            }
        }, HIDE_DELAY_MS);
    }

    @Override
    public void onActivityStopped(Activity activity) {

        logEvent("Lifecycle_onActivityStopped", "onActivityStopped = " + activity.getClass().getName());

        if (!excludedActivities.contains(activity.getClass().getName())) {
            startedCount--;
            // Fires at once when the last counted activity stops, without waiting for the delayed
            // pause check.
            if (startedCount == 0) {
                callback.onEnterBackground();
            }
        }

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logEvent( "Lifecycle" + "onActivityDestroyed", "onActivityDestroyed =" + activity.getClass().getName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The platform sends this action when system dialogs close; only the "homekey" reason
        // counts as going to the background.
        if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(EXTRA_REASON);
            if (REASON_HOME_KEY.equals(reason)) {
                callback.onEnterBackground();
            }
        }
    }

    public interface Callback {

        void onShowRequested();

        void onBlacklisted();

        void onForegroundRestored();

        void onEnterBackground();

    }

    private void logEvent(String tag, String message) {
        LogUtil.logInfo(tag, message);
    }

    /**
     * Each check matches the activity's exact class name against its set, or falls back to an
     * overridable default. By default nothing is ignored, nothing is hidden and every activity is
     * a show target. spareActivities has no method in this class that adds to it or reads it.
     */
    public static abstract class ActivityFilter {

        private Set<String> showActivities = new HashSet<>();
        private Set<String> ignoredActivities = new HashSet<>();
        private Set<String> hideActivities = new HashSet<>();
        private Set<String> spareActivities = new HashSet<>();

        public ActivityFilter addShowActivity(String activityName) {
            showActivities.add(activityName);
            return this;
        }

        public ActivityFilter addIgnoredActivity(String activityName) {
            ignoredActivities.add(activityName);
            return this;
        }

        public ActivityFilter addHideActivity(String activityName) {
            hideActivities.add(activityName);
            return this;
        }


        private final boolean isIgnored(Activity activity) {
            return ignoredActivities.contains(activity.getClass().getName()) || isIgnoredByDefault(activity);
        }

        private final boolean isShowTarget(Activity activity) {
            return showActivities.contains(activity.getClass().getName()) || isShowByDefault(activity);
        }


        private final boolean isHideTarget(Activity activity) {
            return hideActivities.contains(activity.getClass().getName()) || isHideByDefault(activity);
        }

        public boolean isIgnoredByDefault(Activity activity) {
            return false;
        }

        public boolean isShowByDefault(Activity activity) {
            return true;
        }

        public boolean isHideByDefault(Activity activity) {
            return false;
        }


    }
}
