/*
 * Chained setup for a Void-typed permission request: each setter returns the request, and start
 * begins it once setup is done.
 */
package presenter2;

import com.ralvadex.libcommon.permission.Action;
import com.ralvadex.libcommon.permission.Rationale;

public interface PermissionRequest {
    PermissionRequest setRationale(Rationale<Void> ratinale);

    PermissionRequest onDenied(Action<Void> deniedAction);

    PermissionRequest onGranted(Action<Void> grantedACtion);

    void start();
}
