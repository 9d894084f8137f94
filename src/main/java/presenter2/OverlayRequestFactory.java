/*
 * Creates a new OverlayPermissionRequest for the given checker on each call, typed as a
 * PermissionRequestBuilder.
 */
package presenter2;

import com.ralvadex.libcommon.permission.PermissionBuilders;

public class OverlayRequestFactory implements PermissionBuilders.Factory {
    @Override
    public PermissionRequestBuilder create(PermissionChecker requestSource) {
        return new OverlayPermissionRequest(requestSource);
    }
}
