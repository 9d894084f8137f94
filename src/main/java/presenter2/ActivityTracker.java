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

import java.util.List;

/**
 * Counts created minus destroyed activities and starts push work as activities come up.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private int activityCount;

    private Application application;
    private ActivityManager activityManager;

    private boolean pushInitialized;

    /**
     * Holds the last MainActivity created. This class never resets it.
     */
    public static Activity currentActivity;

    public ActivityTracker(Application application) {
        this.application = application;
        this.activityManager =
                (ActivityManager) this.application.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This counts live activity instances, not visible ones.
        activityCount++;

        if (activity instanceof MainActivity) {
            currentActivity = activity;
        }
        // PushHelper.init runs once per tracker, on the first activity created.
        if (!pushInitialized) {
            pushInitialized = true;
            PushHelper.init(LibCommonInit.getApplication());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }

    private ActivityManager.RunningTaskInfo getRunningTaskInfo(int taskId) {
        // At most three tasks are returned. An id outside them gives null.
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
        // Runs on every activity start, not only the first.
        PushService.start(activity.getApplication());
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
