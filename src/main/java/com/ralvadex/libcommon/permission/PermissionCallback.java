package com.ralvadex.libcommon.permission;

import java.util.List;

/**
 * Answer to Permissions.request: all asked permissions granted, or the ones denied.
 */
public interface PermissionCallback {
    void onGranted(List<String> grantedPermission);

    void onDenied(List<String> deniedPermission);
}
