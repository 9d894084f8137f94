/*
 * Builder contract for a Void-typed permission request. The setters return the builder for
 * chaining, and BasePermissionRequest implements them by storing the actions.
 */
package presenter2;

import com.ralvadex.libcommon.permission.Action;
import com.ralvadex.libcommon.permission.Rationale;

public interface PermissionRequestBuilder {
    PermissionRequestBuilder setRationale(Rationale<Void> ratinale);

    PermissionRequestBuilder onDenied(Action<Void> deniedAction);

    PermissionRequestBuilder onGranted(Action<Void> grantedACtion);

    void start();
}
