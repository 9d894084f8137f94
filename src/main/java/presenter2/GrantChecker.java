package presenter2;

import android.content.Context;

/**
 * Tells whether the app holds a permission.
 */
public interface GrantChecker {
    boolean hasPermission(Context context, String permission);
}
