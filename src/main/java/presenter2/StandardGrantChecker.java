/*
 * GrantChecker backed by the platform's runtime-permission check, through the support library's
 * ContextCompat.
 */
package presenter2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Asks the system whether the permission is granted.
 */
public class StandardGrantChecker implements GrantChecker {
    @Override
    public boolean hasPermission(Context context, String permission) {
        // Any result other than granted, including denied, counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
