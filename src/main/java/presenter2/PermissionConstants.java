/*
 * Groups Android permissions that belong together. LOCATION holds both fine and coarse location,
 * so one request asks for each.
 */
package presenter2;

import android.Manifest;

/**
 * Permissions that are asked for together.
 */
public class PermissionConstants {

    public static class Group {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }
}
