/*
 * Grants a request without asking the system for anything. The setters store a rationale and two
 * callbacks and return this for chaining. start then either hands this object to the rationale as
 * its RequestExecutor or grants at once. The rationale's later call to execute or cancel picks the
 * granted or denied callback. Set the callbacks before start, because without a rationale execute
 * runs inside start.
 */
package presenter2;

import com.ralvadex.libcommon.permission.Action;
import com.ralvadex.libcommon.permission.Rationale;
import com.ralvadex.libcommon.permission.RequestExecutor;

/**
 * A request that needs no runtime permission: after its rationale (when one is set) it is granted,
 * unless the rationale cancels it, which denies it.
 */
class BasicPermissionRequest implements PermissionRequest, RequestExecutor {
    private final PermissionChecker requestSource;
    private Rationale<Void> rationale;
    private Action<Void> grantedAction;
    private Action<Void> deniedAction;

    BasicPermissionRequest(PermissionChecker requestSource) {
        this.requestSource = requestSource;
    }

    @Override
    public PermissionRequest setRationale(Rationale<Void> rationale) {
        this.rationale = rationale;
        return this;
    }

    @Override
    public PermissionRequest onDenied(Action<Void> deniedAction) {
        this.deniedAction = deniedAction;
        return this;
    }

    @Override
    public PermissionRequest onGranted(Action<Void> grantedAction) {
        this.grantedAction = grantedAction;
        return this;
    }

    @Override
    public void start() {
        if (rationale != null) {
            // There is no permission list to pass, so null goes as the data, and this object is
            // the executor that the rationale resumes.
            rationale.showRationale(requestSource.getContext(), null, this);
        } else {
            execute();
        }
    }

    @Override
    public void execute() {
        if (grantedAction != null) {
            grantedAction.onAction(null);
        }
    }

    @Override
    public void cancel() {
        if (deniedAction != null) {
            deniedAction.onAction(null);
        }
    }
}
