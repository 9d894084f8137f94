/*
 * Requests the right to show a system-level window. start grants at once when the canShowWindow
 * check succeeds, and otherwise shows the rationale with this object as executor. execute queues a
 * bridge request with this object as callback, and cancel reports denial. When the bridge calls
 * back, the window check runs again and its result decides between granted and denied.
 */
package presenter2;

import com.ralvadex.lib.permission.bridge.BridgeRequest;
import com.ralvadex.lib.permission.bridge.RequestManager;
import com.ralvadex.libcommon.permission.RequestExecutor;

class ManageSettingsPermissionRequest extends BasePermissionRequest implements BridgeRequest.Callback, RequestExecutor {
    /**
     * Own copy of the source, since the base class keeps its field private.
     */
    private PermissionChecker requestSource;

    ManageSettingsPermissionRequest(PermissionChecker requestSource) {
        super(requestSource);
        this.requestSource = requestSource;
    }

    @Override
    public void start() {
        if (BasePermissionRequest.canShowWindow(requestSource.getContext())) {
            notifyGranted();
        } else {
            showRationale(this);
        }
    }

    @Override
    public void execute() {

        BridgeRequest delegate = new BridgeRequest(requestSource);
        delegate.setType(5);
        delegate.setCallback(this);
        RequestManager.get().add(delegate);
    }

    @Override
    public void cancel() {
        notifyDenied();
    }

    @Override
    public void onCallback() {
        if (BasePermissionRequest.canShowWindow(requestSource.getContext())) {
            notifyGranted();
        } else {
            notifyDenied();
        }
    }
}
