/*
 * Creates a new ManageSettingsPermissionRequest for the given checker on each call, exposed only
 * as a PermissionRequestBuilder.
 */
package presenter2;

import com.ralvadex.libcommon.permission.PermissionBuilders;

public class ManageSettingsRequestFactory implements PermissionBuilders.Factory {
    @Override
    public PermissionRequestBuilder create(PermissionChecker requestSource) {
        return new ManageSettingsPermissionRequest(requestSource);
    }
}
