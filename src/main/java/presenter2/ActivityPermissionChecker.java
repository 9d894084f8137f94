/*
 * Adapts an Activity to PermissionChecker. Context lookups, activity launches and the rationale
 * query all go straight to the wrapped Activity, and the base class builds its cached package,
 * service and app-op checks from that Activity.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ActivityPermissionChecker extends PermissionChecker {

    private Activity activity;

    public ActivityPermissionChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Before API 23 (M) there are no runtime permission prompts, so no rationale applies; from M
     * on, the Activity's own answer is returned.
     */
    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return activity.shouldShowRequestPermissionRationale(permission);
    }

}
