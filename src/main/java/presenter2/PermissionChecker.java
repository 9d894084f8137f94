/*
 * Checks special-access grants that are not ordinary runtime permissions: installing packages,
 * drawing overlays, posting notifications, listening to notifications and writing system settings.
 * Subclasses supply the Context, activity launching and the rationale answer. Each check branches
 * on the device API level and the app's target SDK. It uses the public framework call where that
 * applies, and otherwise reads the app-op mode by reflection in checkOp. The package name, target
 * SDK, PackageManager and system services are fetched lazily from getContext() and cached per
 * instance, so the context must be available by the first check.
 */
package presenter2;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class PermissionChecker {

    /*
    * Mode value that checkOp also counts as allowed.
    */
    private static final int OP_MODE_ALT = 4;

    private PackageManager packageManager;
    private int targetSdkVersion;
    private String packageName;
    private AppOpsManager appOpsManager;
    private NotificationManager notificationManager;

    /**
     * These method and field names are looked up on AppOpsManager by reflection. If the device
     * lacks one, the lookup throws and checkOp reports the op as allowed.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_SYSTEM_ALERT_WINDOW = "OP_SYSTEM_ALERT_WINDOW";
    private static final String OP_REQUEST_INSTALL_PACKAGES = "OP_REQUEST_INSTALL_PACKAGES";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String OP_ACCESS_NOTIFICATIONS = "OP_ACCESS_NOTIFICATIONS";
    private static final String OP_WRITE_SETTINGS = "OP_WRITE_SETTINGS";

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

    public abstract boolean shouldShowRationale(String permission);

    /**
     * Values below 14 count as not yet loaded, so the field is re-read on each call until it holds
     * 14 or more. A target of 28 is read once and then cached; a target of 10 is fetched every
     * time.
     */
    private int getTargetSdkVersion() {
        if (targetSdkVersion < 14) {
            targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
        }
        return targetSdkVersion;
    }

    /**
     * Read once from the application context and then reused. It is also the package passed to
     * checkOpNoThrow and searched for in the listener setting.
     */
    public String getPackageName() {
        if (packageName == null) {
            packageName = getContext().getApplicationContext().getPackageName();
        }
        return packageName;
    }

    private PackageManager getPackageManager() {
        if (packageManager == null) {
            packageManager = getContext().getPackageManager();
        }
        return packageManager;
    }

    /**
     * Cached after the first lookup; only reached through checkOp, which every caller runs on
     * KitKat or later.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private AppOpsManager getAppOpsManager() {
        if (appOpsManager == null) {
            appOpsManager = (AppOpsManager)getContext().getSystemService(Context.APP_OPS_SERVICE);
        }
        return appOpsManager;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager)getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Below O (API 26) this always returns true. On O or later, an app targeting below O is judged
     * by its install-packages app op, and one targeting O or later by
     * PackageManager.canRequestPackageInstalls.
     */
    public final boolean canInstallPackages() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getTargetSdkVersion() < Build.VERSION_CODES.O) {
            return checkOp(OP_REQUEST_INSTALL_PACKAGES);
        }

        return getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Below M this returns true. On M or later, apps targeting below M use the system-alert-window
     * app op and the rest use Settings.canDrawOverlays. Example: a target-22 app on an API-28
     * device goes through checkOp.
     */
    public final boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        Context context = getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getTargetSdkVersion() < Build.VERSION_CODES.M) {
            return checkOp(OP_SYSTEM_ALERT_WINDOW);
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * @return false if it is known that the user has disabled notifications; true in any other cases
     */
    public final boolean areNotificationsEnabled() {
        // From N (API 24) the NotificationManager answers. From KitKat up to N the
        // post-notification app op is read. On older devices nothing can be checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getNotificationManager().areNotificationsEnabled();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkOp(OP_POST_NOTIFICATION);
        }

        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public final boolean isNotificationListenerEnabled() {
        // On KitKat or later the access-notifications app op decides. On API 18 the secure setting
        // that lists enabled listeners is searched for the package name as a plain substring, and
        // a missing setting counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkOp(OP_ACCESS_NOTIFICATIONS);
        }

        String enabledListeners = Settings.Secure.getString(getContext().getContentResolver(), "enabled_notification_listeners");
        return enabledListeners != null && enabledListeners.contains(getPackageName());
    }

    /**
     * Same split as canDrawOverlays: below M true, targets below M use the write-settings app op,
     * and otherwise Settings.System.canWrite decides.
     */
    public final boolean canWriteSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        Context context = getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getTargetSdkVersion() < Build.VERSION_CODES.M) {
            return checkOp(OP_WRITE_SETTINGS);
        }
        return Settings.System.canWrite(context);
    }

    /**
     * @param opName name of the AppOpsManager op field to look up by reflection.
     * @return true if the op mode is allowed or could not be read.
     * */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean checkOp(String opName) {
        // The app's own uid and package name identify whose op mode is read. The op code comes
        // from the static AppOpsManager field named opName.
        int uid = getContext().getApplicationInfo().uid;
        int mode = AppOpsManager.MODE_ALLOWED;
        try {
            Class cls = AppOpsManager.class;
            Method method = cls.getMethod(CHECK_OP_NO_THROW, int.class, int.class, String.class);
            Field field = cls.getDeclaredField(opName);
            // The field is static, so the object argument passed to get is ignored.
            int value = (int)field.get(Integer.class);
            // checkOpNoThrow returns a mode instead of throwing on denial. Any mode other than
            // MODE_ALLOWED or OP_MODE_ALT, such as MODE_IGNORED, gives false.
            mode = (int)method.invoke(getAppOpsManager(), value, uid, getPackageName());
            return (mode == AppOpsManager.MODE_ALLOWED || mode == OP_MODE_ALT);
        } catch (Throwable e) {
            return true;
        }
    }

}
