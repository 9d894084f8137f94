/*
 * Reports whether the app holds location permission, asks for it and opens the app's system
 * settings page. isGranted is the single check behind its three alias methods. A request can come
 * only from an Activity, and its result is not reported back.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.tools.AppContextHolder;

import java.util.List;

import presenter2.PermissionConstants;

/**
 * The location permission: whether the app holds it (fine or coarse location counts), asking for
 * it, and the app's settings page where it can be switched on.
 */
public class LocationPermissionChecker {

    public static boolean isGranted() {
        // Without an application context, the permission counts as not granted.
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        // Granting any one permission of the group is enough; coarse location alone returns true.
        for (String permission : PermissionConstants.Group.LOCATION) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * hasPermission, hasLocationPermission and isPermissionGranted all return isGranted unchanged.
     */
    public static boolean hasPermission() {
        return isGranted();
    }

    public static boolean hasLocationPermission() {
        return isGranted();
    }

    public static boolean isPermissionGranted() {
        return isGranted();
    }

    /**
     * Asks for the permission; only an activity can ask, other contexts are ignored.
     */
    public static void request(Context context) {
        // A null context or a plain Context is not an Activity, so the request is silently
        // skipped.
        if (!(context instanceof Activity)) {
            return;
        }
        // Both callbacks are empty, so the outcome is passed to no one; a caller learns it only by
        // calling isGranted again.
        Permissions.with((Activity) context).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermission) {
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        }, PermissionConstants.Group.LOCATION);
    }

    /**
     * Same as request.
     */
    public static void requestPermission(Context context) {
        request(context);
    }

    public static void openPermissionSettings(Activity activity) {
        // This opens the system's details screen for this app's own package, where the user can
        // switch location on by hand; activity must not be null.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
