/*
 * Lifecycle callback that keeps a live list and a weak list of activities and, when built with an
 * Application, also drives push startup. Each onActivityCreated appends to both lists, but
 * onActivityDestroyed removes only from the live list, so the weak list keeps an entry for every
 * activity until cleanUp clears both. With an Application, the first created activity triggers
 * PushHelper.init once, each MainActivity becomes currentActivity, and every started activity
 * calls PushService.start.
 */
package presenter2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ralvadex.libcommon.LibCommonInit;
import com.drarono.autoeasy.push.PushService;
import com.drarono.autofast.MainActivity;
import com.drarono.autofast.push.PushHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Goes up on each create and down on each destroy, so it equals creations minus destructions
     * seen since registration.
     */
    private int activityCount;

    private Application application;
    private ActivityManager activityManager;

    private boolean pushInitialized;

    /**
     * Static, so it is shared by every tracker instance; only a tracker built with an Application
     * assigns it.
     */
    public static Activity currentActivity;

    /**
     * Activities created and not yet destroyed, oldest first (CrashHandler2's report lists them).
     */
    public final List<Activity> activities = new CopyOnWriteArrayList<>();

    /**
     * Every activity created, held weakly: one still held here but gone from activities leaked.
     */
    public final List<WeakReference<Activity>> activityReferences = new CopyOnWriteArrayList<>();

    /**
     * CrashHandler2's tracker: it only keeps the activity lists and starts no push work.
     */
    public ActivityTracker() {
    }

    public ActivityTracker(Application application) {
        this.application = application;
        this.activityManager =
                (ActivityManager) this.application.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The lists are updated before the application check, so the no-argument tracker still
        // records activities.
        activityCount++;
        activities.add(activity);
        activityReferences.add(new WeakReference<>(activity));
        if (application == null) {
            return;
        }

        if (activity instanceof MainActivity) {
            currentActivity = activity;
        }
        // The flag limits PushHelper.init to the first activity this tracker sees.
        if (!pushInitialized) {
            pushInitialized = true;
            PushHelper.init(LibCommonInit.getApplication());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
        activities.remove(activity);
    }

    /**
     * Stops tracking and forgets the activities.
     */
    public void cleanUp(Application application) {
        // Give it the same Application the tracker was registered on; otherwise the callbacks stay
        // registered while the lists are emptied.
        application.unregisterActivityLifecycleCallbacks(this);
        activities.clear();
        activityReferences.clear();
    }

    private ActivityManager.RunningTaskInfo getRunningTaskInfo(int taskId) {
        // Only the three most recent tasks are scanned, so a task further back returns null just
        // like an unknown id.
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(3);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            if (taskId == taskInfo.id) {
                return taskInfo;
            }
        }
        return null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs on every start, not just the first, so PushService.start is called each time an
        // activity becomes visible.
        if (application != null) {
            PushService.start(activity.getApplication());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
