/*
 * Grants only when the source reports it can draw overlays and the canShowWindow check also
 * succeeds. start goes straight to that check if overlays are already allowed, and otherwise shows
 * the rationale. execute then queues a bridge request with this object as callback, and cancel
 * reports denial. The bridge callback repeats the two-part check.
 */
package presenter2;

import com.ralvadex.lib.permission.bridge.BridgeRequest;
import com.ralvadex.lib.permission.bridge.RequestManager;
import com.ralvadex.libcommon.permission.RequestExecutor;

class OverlayPermissionRequest extends BasePermissionRequest implements BridgeRequest.Callback, RequestExecutor {
    private PermissionChecker requestSource;

    OverlayPermissionRequest(PermissionChecker requestSource) {
        super(requestSource);
        this.requestSource = requestSource;
    }

    @Override
    public void start() {
        if (requestSource.canDrawOverlays()) {
            onCallback();
        } else {
            showRationale(this);
        }
    }

    @Override
    public void execute() {
        BridgeRequest delegate = new BridgeRequest(requestSource);
        delegate.setType(4);
        delegate.setCallback(this);
        RequestManager.get().add(delegate);
    }

    @Override
    public void cancel() {
        notifyDenied();
    }

    @Override
    public void onCallback() {
        if (requestSource.canDrawOverlays() && canShowWindow(requestSource.getContext())) {
            notifyGranted();
        } else {
            notifyDenied();
        }
    }
}
