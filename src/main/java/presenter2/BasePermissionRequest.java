/*
 * Holds the shared state of a Void-typed permission request: a rationale, a granted action and a
 * denied action, each set through chained calls that return the same instance. Subclasses call
 * showRationale, notifyGranted and notifyDenied from their own start flow. The default rationale
 * just runs the executor, so with no rationale set the request goes ahead at once. canShowWindow
 * checks whether a system-level window may be shown by opening a themed dialog and closing it
 * again.
 */
package presenter2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import com.ralvadex.lib.permission.R;
import com.ralvadex.libcommon.permission.Action;
import com.ralvadex.libcommon.permission.Rationale;
import com.ralvadex.libcommon.permission.RequestExecutor;

abstract class BasePermissionRequest implements PermissionRequestBuilder {
    private PermissionChecker requestSource;
    private Action<Void> onGrantedAction;
    private Action<Void> onDeniedAction;
    private Rationale<Void> rationaleAction = new Rationale<Void>() {
        @Override
        public void showRationale(Context context, Void data, RequestExecutor executor) {
            executor.execute();
        }
    };


    BasePermissionRequest(PermissionChecker requestSource) {
        this.requestSource = requestSource;
    }

    @Override
    public final PermissionRequestBuilder setRationale(Rationale<Void> rationaleAction) {
        this.rationaleAction = rationaleAction;
        return this;
    }

    @Override
    public final PermissionRequestBuilder onGranted(Action<Void> grantedAction) {
        this.onGrantedAction = grantedAction;
        return this;
    }

    @Override
    public final PermissionRequestBuilder onDenied(Action<Void> deniedAction) {
        this.onDeniedAction = deniedAction;
        return this;
    }

    /**
     * Passes null as data because these requests carry no payload. The rationale then either
     * continues or cancels through the executor.
     */
    final void showRationale(RequestExecutor executor) {
        rationaleAction.showRationale(requestSource.getContext(), null, executor);
    }

    /**
     * Null actions are skipped, so a request with no listener set finishes silently.
     */
    final void notifyGranted() {
        if (onGrantedAction != null) {
            onGrantedAction.onAction(null);
        }
    }

    final void notifyDenied() {
        if (onDeniedAction != null) {
            onDeniedAction.onAction(null);
        }
    }

    /**
     * Returns false only when show() throws. The finally block dismisses the dialog whenever it is
     * showing, so the check leaves no window behind in either outcome.
     */
    static boolean canShowWindow(Context context) {
        Dialog dialog = new Dialog(context, R.style.common_Permission_Theme);
        // TYPE_APPLICATION_OVERLAY from API 26 on, TYPE_SYSTEM_ALERT before
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2003;
        dialog.getWindow().setType(type);
        try {
            dialog.show();
        } catch (Exception e) {
            return false;
        } finally {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        return true;
    }
}
