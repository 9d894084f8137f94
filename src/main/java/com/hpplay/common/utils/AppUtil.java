/*
 * Reads package metadata for the running app and for APK files, lists installed packages and
 * checks for running services, each through the PackageManager or ActivityManager reached from the
 * given Context. The methods are independent static helpers that share only the log tag. Most
 * failures come back as fallback values ("0.0", 0, null or false) rather than exceptions.
 */
package com.hpplay.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtil {
    private static final String TAG = "AppUtil";

    /**
     * A null context throws at once, while any failure of the package lookup itself is caught and
     * yields "0.0".
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not null");
        }
        String packageName = context.getPackageName();
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "0.0";
        }
        return versionName;
    }

    /**
     * Any exception, including the one a null context causes, is caught and logged, so the result
     * stays 0.
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            code = pinfo.versionCode;
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return code;
    }

    /**
     * On failure this returns null rather than an empty list, so callers must check for null.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            HpplayLog.warnException(TAG, e);
        }
        return null;
    }

    /**
     * Parses the APK at the given file path without installing it; null means the archive could
     * not be parsed.
     */
    public static String getApkPackageName(Context context, String apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apk,
                PackageManager.GET_ACTIVITIES);
        if (pi != null) {
            return pi.packageName;
        }
        return null;
    }

    /**
     * Matching is by substring, so "PushService" matches both "a.b.PushService" and
     * "a.b.PushServiceHelper".
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            HpplayLog.warn(TAG, "isServiceRunning ActivityManager is null");
            return false;
        }
        List<ActivityManager.RunningServiceInfo> servers = mActivityManager
                .getRunningServices(200);
        if (servers == null || servers.isEmpty()) {
            HpplayLog.warn(TAG,
                    "isServiceRunning ActivityManager.RunningServiceInfo is empty");
            return false;
        }
        boolean isRunning = false;
        for (ActivityManager.RunningServiceInfo info : servers) {
            if (info.service.getClassName().contains(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
