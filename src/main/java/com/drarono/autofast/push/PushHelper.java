/*
 * Sets up the push client and keeps its tags and alias in step with the app setting and the
 * signed-in user. init reads the "KEY_NEW_MSG" flag through BundleBuilder, defaulting to true.
 * When the flag is set, init starts PushService, tags the device with the app version name and may
 * bind the user id as alias; when it is cleared, init stops the service. refreshPushAlias rebinds
 * or unbinds the alias for the current user id and updates PushUploader's upload flag.
 */
package com.drarono.autofast.push;

import presenter2.PushCallback;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.drarono.autoeasy.push.PushService;
import com.drarono.autofast.AppRouter;

public class PushHelper {
    public static void init(Application context) {
        boolean hasRecievedMsg = BundleBuilder.getInstance().getBoolean("KEY_NEW_MSG", true);

        // The result callback is empty, so the tag and client id it delivers are ignored.
        PushService.init(context, LibCommonInit.isDebuggable(), hasRecievedMsg, LibCommonInit.getChannelId(), new PushCallback() {
            @Override
            public void onResult(String tag, String pushClientId) {
            }
        });

        if (hasRecievedMsg) {
            PushService.setTags(new String[]{DeviceInfo.getInstance().getVersionName()});
            // The alias is bound here only when both conditions hold: the package has been updated
            // since first install, and a user is signed in (id above zero).
            if (isAppUpdated(context) && AppRouter.getUserId() > 0) {
                PushService.bindAlias(String.valueOf(AppRouter.getUserId()));
            }

        } else {
            PushService.stopService(context);
        }


    }

    private static boolean isAppUpdated(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            long lastUpdateTime = info.lastUpdateTime;
            // Equal timestamps mean the app has never been updated since install. A package-name
            // lookup failure also yields false.
            return firstInstallTime != lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }


    public static void refreshPushAlias() {
        int userId = AppRouter.getUserId();

        // A positive id is bound and uploaded through PushUploader. Zero or a negative id clears
        // the uploaded flag, so the next signed-in call uploads again.
        if (userId > 0) {
            PushService.bindAlias(String.valueOf(userId));
            PushUploader.getInstance().uploadAlias(userId);
        } else {
            PushService.unBindAlias(String.valueOf(userId));
            PushUploader.getInstance().clearPushState();
        }
    }

    public static boolean areNotificationsEnabled(Context context) {
        boolean result = false;
        // Any exception from the notification query is reported as false.
        try {
            result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
