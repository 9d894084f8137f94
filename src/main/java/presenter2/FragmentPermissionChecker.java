/*
 * Adapts a framework android.app.Fragment to PermissionChecker. The context is the host Activity,
 * while launches and rationale queries go through the fragment, so activity results are delivered
 * to it.
 */
package presenter2;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class FragmentPermissionChecker extends PermissionChecker {

    private Fragment fragment;

    public FragmentPermissionChecker(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fragment.getActivity() is null while the fragment is not attached. The base-class lookups
     * that read getContext() therefore need an attached fragment.
     */
    @Override
    public Context getContext() {
        return this.fragment.getActivity();
    }

    @Override
    public void startActivity(Intent intent) {
        this.fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        this.fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return this.fragment.shouldShowRequestPermissionRationale(permission);
    }

}
