/*
 * Checks a set of runtime permissions and reports the outcome. start runs the check for each
 * permission on an AsyncTask and, when it finishes, reports either every requested permission as
 * granted or only the missing ones as denied. The setters only store state. setPermissions must be
 * called before start, because the background step loops over the array.
 */
package presenter2;

import android.os.AsyncTask;
import android.util.Log;

import com.ralvadex.libcommon.permission.Action;
import com.ralvadex.libcommon.permission.Rationale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MultiPermissionRequest implements Handler2 {
    /**
     * One checker instance shared by all requests.
     */
    private static final GrantChecker grantChecker = new StandardGrantChecker();
    private String[] permissions;
    private Action<List<String>> granteeCallback;
    private Action<List<String>> deniedCallback;
    private PermissionChecker requestSource;

    MultiPermissionRequest(PermissionChecker requestSource) {
        this.requestSource = requestSource;
    }

    @Override
    public Handler2 setRationale(Rationale<List<String>> rationale) {
        return this;
    }

    @Override
    public Handler2 setPermissions(String... permissionName) {
        this.permissions = permissionName;
        return this;
    }

    @Override
    public Handler2 onGranted(Action<List<String>> granter) {
        this.granteeCallback = granter;
        return this;
    }

    @Override
    public Handler2 onDenied(Action<List<String>> denier) {
        this.deniedCallback = denier;
        return this;
    }

    @Override
    public void start() {

        // The check runs off the main thread. onPostExecute then delivers the callbacks on the
        // main thread.
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... params) {
                return findDeniedPermissions(grantChecker, requestSource, permissions);
            }

            @Override
            protected void onPostExecute(List<String> deniedPermissions) {
                if (deniedPermissions.isEmpty()) {
                    notifyGranted();
                } else {
                    notifyDenied(deniedPermissions);
                }
            }
        }.execute();

    }

    /**
     * Passes the whole requested array as the granted list. If the granted callback throws, the
     * error is logged and the denied callback receives that same full list, so a listener failure
     * is reported as a denial.
     */
    private void notifyGranted() {
        if (granteeCallback != null) {
            List<String> grantedPermissions = Arrays.asList(permissions);
            try {
                granteeCallback.onAction(grantedPermissions);
            } catch (Exception e) {
                Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                if (deniedCallback != null) {
                    deniedCallback.onAction(grantedPermissions);
                }
            }
        }
    }

    private void notifyDenied(List<String> deniedPermissions) {
        if (deniedCallback != null) {
            deniedCallback.onAction(deniedPermissions);
        }
    }

    /**
     * Returns the permissions the checker reports as missing, in input order. Example: [CAMERA,
     * CONTACTS] with only CAMERA held yields [CONTACTS]. An empty array yields an empty list,
     * which start treats as all granted.
     */
    private static List<String> findDeniedPermissions(GrantChecker grantChecker, PermissionChecker requestSource, String... permissions) {
        List<String> deniedPermissionList = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!grantChecker.hasPermission(requestSource.getContext(), permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }
}
