package com.drarono.autofast;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.drarono.autofast.reciever.AlarmReceiver;
import com.drarono.bundleforhost.BundleManager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.AppInitializer;
import com.ralvadex.libcommon.CrashHandler2;

import java.util.Calendar;

import presenter2.ActivityTracker;

/**
 * Starts the app's libraries once per process (after FastApplication, which starts only what the
 * first screen needs): crash handler, common library and router modules, the modules' bundles,
 * the event SDK (project
 * id, with the app's label as page title and appKey as its key), the activity tracker that starts
 * push, and the daily alarm that reports a new day's start.
 */
public class AutoFastInitializer {
    private static boolean initialized;

    public static synchronized void init(String projectId, String appKey, Application app, boolean debug) {
        if (initialized || app == null) {
            return;
        }
        initialized = true;
        CrashHandler2.getInstance().install(app, debug);
        AppInitializer.init(app, appKey, debug);
        BundleManager.bindAll(app, debug);
        String title = String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
        Eventor.init(app, title, appKey, Integer.parseInt(projectId), debug);
        app.registerActivityLifecycleCallbacks(new ActivityTracker(app));
        scheduleDayStart(app);
    }

    /**
     * AlarmReceiver runs at every next local midnight.
     */
    private static void scheduleDayStart(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent dayStart = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmReceiver.class), flags);
        alarmManager.setRepeating(AlarmManager.RTC, midnight.getTimeInMillis(), AlarmManager.INTERVAL_DAY, dayStart);
    }
}
