/*
 * Process-wide uncaught-exception handler. The first getInstance call puts it in place of the
 * existing default handler and registers an ActivityTracker for activity lifecycle events. On a
 * crash it first checks the optional filter. In debuggable builds it then wraps the exception in a
 * Throwable whose message reports time, process, thread, tracked activities with their fragment
 * trees, activities still weakly held but no longer listed, and memory. Finally it notifies the
 * listener, passes the crash to the previous handler, cleans up the tracker and calls
 * killBackgroundProcesses.
 */
package presenter2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.CollectionUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    /**
     * getTopActivity reads this too and returns null until getInstance has run.
     */
    private static CrashHandler2 instance;

    private final Application application;
    private final boolean debug;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final ActivityTracker activityTracker;

    @Nullable private ExceptionFilter exceptionFilter;
    @Nullable private ExceptionListener exceptionListener;

    /**
     * Later calls return the first instance and ignore their arguments, so the first call's
     * application and debug flag stay in force.
     */
    public static CrashHandler2 getInstance(Application application, boolean debug) {
        if (instance == null) {
            instance = new CrashHandler2(application, debug);
        }

        return instance;
    }

    private CrashHandler2(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
        // The previous default handler is captured before being replaced, so crashes can still be
        // passed on to it; it may be null if none was set.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        activityTracker = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(activityTracker);
    }

    public void setExceptionListener(@Nullable ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    public void setExceptionFilter(@Nullable ExceptionFilter exceptionFilter) {
        this.exceptionFilter = exceptionFilter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // If the filter returns false, the crash goes straight to the previous handler and skips
        // the report, the listener, the cleanup and the process kill; with no filter, every crash
        // is handled.
        if (exceptionFilter != null && !exceptionFilter.shouldHandle(thread, ex)) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
            }
            return;
        }

        // The report is built only in debuggable builds; otherwise the listener receives the
        // original exception unchanged.
        if(LibCommonInit.isDebuggable()) {
            StringBuilder builder = new StringBuilder();
            appendTime(builder);
            appendProcess(builder);
            appendActivities(builder);
            appendLeakedActivities(builder);
            appendMemory(builder);
            builder.append("\n" + ex.getMessage());

            // Wrapping keeps the original as the cause, so its stack trace survives, while the new
            // message carries the report; both the listener and the previous handler receive this
            // wrapped throwable.
            ex = new Throwable(builder.toString(), ex);

            if (exceptionListener != null) {
                exceptionListener.onException(thread, ex);
            }
        }else{
            if (exceptionListener != null) {
                exceptionListener.onException(thread, ex);
            }
        }

        // The listener runs first, then the previous handler, then tracker cleanup and the
        // background-process kill.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
        if(activityTracker != null) {
            activityTracker.cleanUp(application);
        }

        LibCommonInit.killBackgroundProcesses();
    }


    private void appendTime(StringBuilder builder) {
        builder.append("\n");

        // The pattern gives the date, the short weekday name, the AM/PM marker and a 24-hour
        // clock, in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E a HH:mm:ss");
        String time = sdf.format(new Date());
        builder.append("time: ").append(time).append("\n");
        builder.append("debug: ").append(debug);
    }

    private void appendProcess(StringBuilder builder) {
        builder.append("\n");

        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // The process name is found by matching this pid against the running app processes; if
        // none matches, only the thread name is written.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                builder.append("process: ").append(info.processName).append(", ");
                break;
            }
        }

        builder.append("thread: ").append(Thread.currentThread().getName());
    }

    private void appendActivities(StringBuilder builder) {
        builder.append("\n");

        // Activities are written comma-separated in tracker order, each followed by its fragment
        // tree; getTopActivity treats the last entry as the top one.
        List<Activity> activities = activityTracker.activities;

        builder.append("activities: ");
        // This writes the separator before every entry except the first; the fragment writers
        // below use the same pattern.
        boolean isFirst = true;
        for (Activity activity : activities) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            builder.append(activity.getClass().getSimpleName());

            appendActivityFragments(builder, activity);
        }
    }

    private void appendActivityFragments(StringBuilder builder, Activity activity) {
        // Only FragmentActivity has a support fragment manager; other activities get no fragment
        // section.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        // A null or empty list writes nothing, so no empty brackets appear. For example, activity
        // Main with fragments A and B, where A holds child C, is written as Main(A<C>,B).
        if (ListUtils.isEmpty(fragments)) {
            return;
        }

        builder.append("(");
        boolean isFirst = true;
        for (Fragment fragment : fragments) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            builder.append(fragment.getClass().getSimpleName());

            appendChildFragments(builder, fragment);
        }
        builder.append(")");
    }

    /**
     * Recurses through child fragment managers to any depth and wraps each nested level in angle
     * brackets.
     */
    private void appendChildFragments(StringBuilder builder, Fragment fragment) {
        FragmentManager supportFragmentManager = fragment.getChildFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (ListUtils.isEmpty(fragments)) {
            return;
        }

        builder.append("<");
        boolean isFirst = true;
        for (Fragment childFragment : fragments) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            builder.append(childFragment.getClass().getSimpleName());

            appendChildFragments(builder, childFragment);
        }

        builder.append(">");
    }

    private void appendLeakedActivities(StringBuilder builder) {
        builder.append("\n");

        // An activity is listed here when its weak reference is still alive but it is missing from
        // the tracker's activities list; cleared references are skipped.
        List<String> leakedActivities = new ArrayList<>();
        for (WeakReference<Activity> weakReference : activityTracker.activityReferences) {
            Activity activity = weakReference.get();
            if (activity == null) {
                continue;
            }

            if (activityTracker.activities.contains(activity)) {
                continue;
            }

            leakedActivities.add(activity.getClass().getSimpleName());
        }

        // With no such activities, TextUtils.join yields an empty string after the label.
        builder.append("leaked activities: ").append(TextUtils.join(",", leakedActivities));
    }

    private void appendMemory(StringBuilder builder) {
        builder.append("\n");

        Runtime runtime = Runtime.getRuntime();
        // The long division truncates to whole KB before the float division gives MB, so 268435456
        // bytes becomes 262144 KB and then 256.0 MB.
        float maxMemory = runtime.maxMemory() / 1024L / 1024.0F; // B to MB
        float totalMemory = runtime.totalMemory() / 1024L / 1024.0F; // B to MB
        float freeMemory = runtime.freeMemory() / 1024L / 1024.0F; // B to MB
        builder.append("maxMemory: ").append(maxMemory).append("MB").append(","). // -Xmx
                append("totalMemory: ").append(totalMemory).append("MB").append(","). // 已经从系统中获取的内存数
                append("freeMemory: ").append(freeMemory).append("MB"); // 剩余内存数
    }

    /**
     * Receives the crash, wrapped with the report in debuggable builds, before the previous
     * handler sees it.
     */
    public interface ExceptionListener {
        void onException(Thread thread, Throwable ex);
    }

    /**
     * Returning false sends the crash unchanged to the previous handler alone.
     */
    public interface ExceptionFilter {
        boolean shouldHandle(Thread thread, Throwable ex);
    }

    /**
     * Returns the last entry of the tracker's activities list, or null when no instance exists or
     * the list is empty.
     */
    public static Activity getTopActivity() {
        if (instance == null || instance.activityTracker == null || CollectionUtils.isEmpty((Collection<?>) instance.activityTracker.activities)) {
            return null;
        }
        return instance.activityTracker.activities.get(instance.activityTracker.activities.size() - 1);
    }
}
