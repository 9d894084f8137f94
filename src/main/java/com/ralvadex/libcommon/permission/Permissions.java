/*
 * Permission state is read fresh from ContextCompat.checkSelfPermission on each call and nothing
 * is kept between calls. When something is missing, request hands the whole list to BridgeActivity
 * and builds its answer from that result plus a second check of the system state.
 */
package com.ralvadex.libcommon.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.ralvadex.lib.permission.bridge.BridgeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: Permissions.with(activity).request(callback, permissions...). Permissions
 * not yet granted are asked through BridgeActivity; the callback gets onGranted with all of them,
 * or onDenied with those refused.
 */
public class Permissions {
    private final Context context;

    private Permissions(Context context) {
        this.context = context;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    /**
     * True when every one of the permissions is granted already.
     */
    public boolean hasPermissions(String... permissions) {
        return findDenied(context, permissions).isEmpty();
    }

    /**
     * onGranted gets the full asked list in the given order, even when some were granted earlier,
     * and onDenied gets only the missing ones in asked order. With no permissions at all,
     * onGranted is called at once with an empty list.
     */
    public void request(final PermissionCallback callback, final String... permissions) {
        if (findDenied(context, permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        // The whole array is passed, the permissions already held included, not only the ones
        // findDenied returned.
        BridgeActivity.requestPermissions(context, permissions, new BridgeActivity.Callback() {
            @Override
            public void onResult(String[] asked, int[] grantResults) {
                // A permission missing from the answer (e.g. a cancelled request) counts as denied.
                List<String> granted = new ArrayList<>();
                // The loop stops at the shorter of the two arrays, so a result shorter than the
                // asked list does not index past its end.
                for (int i = 0; i < asked.length && i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(asked[i]);
                    }
                }
                List<String> denied = new ArrayList<>();
                // A permission counts as granted when the answer grants it or the system reports
                // it granted now. For example, with CAMERA and RECORD_AUDIO asked and only CAMERA
                // granted in the answer, RECORD_AUDIO still fails the check, so onDenied gets
                // [RECORD_AUDIO]. A permission listed twice is added twice.
                for (String permission : permissions) {
                    if (!granted.contains(permission)
                            && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
                if (denied.isEmpty()) {
                    callback.onGranted(new ArrayList<>(Arrays.asList(permissions)));
                } else {
                    callback.onDenied(denied);
                }
            }
        });
    }

    private static List<String> findDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
