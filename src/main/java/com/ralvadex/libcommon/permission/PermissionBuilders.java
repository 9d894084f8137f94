package com.ralvadex.libcommon.permission;

import presenter2.PermissionChecker;
import presenter2.PermissionRequestBuilder;

/**
 * Makes the special permission requests (overlay, system settings) for a request source.
 */
public class PermissionBuilders {

    public interface Factory {
        PermissionRequestBuilder create(PermissionChecker requestSource);
    }
}
