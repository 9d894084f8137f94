/*
 * Groups location helpers: a check for whether a usable position has been cached, a dialog that
 * sends the user to this app's system settings page, and wrappers that check or request the
 * location permission group. isLocationEnabled reads the coordinates kept by
 * presenter2.LocationHelper and does not query the system. The dialog's enable button calls
 * openAppSettings, so both use the context passed to showLocationDialog.
 */
package com.ralvadex.clues.utils;

import presenter2.PermissionConstants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

public class LocationHelper {

    public static boolean isLocationEnabled(){
        String latitude = presenter2.LocationHelper.getLatitude();
        String longitude = presenter2.LocationHelper.getLongitude();

        // Null or empty coordinates mean no position has been stored yet.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return false;
        }

        try {
            Double lat = Double.valueOf(latitude);
            Double lng = Double.valueOf(longitude);

            // A zero in either coordinate counts as unset: "39.9","0" returns false, while
            // "39.9","116.4" returns true.
            return !(lat == 0.0 || lng == 0.0);
        } catch (Exception e) {
            // Non-numeric text such as "abc" makes valueOf throw, and that case is reported as
            // disabled.
            return false;
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // Required because context may not be an Activity, and starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FROYO is the level just below GINGERBREAD, so the two branches cover every SDK level;
        // newer devices open the app details screen for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    public static void showLocationDialog(Context context){
        DialogButton cancel = new DialogButton() {

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "取消";
            }
        };

        DialogButton ensure = new DialogButton() {

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Settings is opened before the dialog is dismissed, so the captured
                        // context must still be valid when the button is clicked.
                        openAppSettings(context);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "开启";
            }
        };

        DialogBuilder dialogBuilder = DialogBuilder
                .create()
                .setButtons(cancel, ensure)
                .setMessage("该功能需要开启定位功能");

        // Because of this cast, context must be an Activity; any other Context throws
        // ClassCastException here.
        dialogBuilder.build((Activity) context).show();
    }

    public static boolean checkLocationPermission(Activity activity){
        return Permissions.with(activity).hasPermissions(PermissionConstants.Group.LOCATION);
    }

    public static void requestLocationPermission(Activity activity, PermissionCallback permissionResult){
        Permissions.with(activity).request(permissionResult, PermissionConstants.Group.LOCATION);
    }

}
