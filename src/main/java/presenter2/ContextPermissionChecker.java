/*
 * Adapts a bare Context to PermissionChecker for callers that have no Activity or Fragment. Plain
 * launches are forced into a new task, and result launches are refused with an exception. The
 * rationale query calls the PackageManager implementation through reflection and falls back to
 * false. The base class takes its package name, services and app-op checks from the same Context.
 */
package presenter2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class ContextPermissionChecker extends PermissionChecker {

    private Context context;

    public ContextPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        // In order to start an activity outside of an activity's context,
        // the `FLAG_ACTIVITY_NEW_TASK` flag must be set in the intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A plain Context has no way to receive activity results, so this checker cannot serve result
     * launches.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // Looked up by reflection on the PackageManager implementation
        PackageManager packageManager = context.getPackageManager();
        // The lookup uses the runtime class of the PackageManager, so the method is found only if
        // that class exposes it publicly. A missing method or any failure during the call lands in
        // the catch and yields false.
        Class<?> clazz = packageManager.getClass();
        try {
            Method method = clazz.getMethod("shouldShowRequestPermissionRationale", String.class);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return (boolean) method.invoke(packageManager, permission);
        } catch (Exception e) {
            return false;
        }
    }

}
