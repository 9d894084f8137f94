/*
 * Adapts a support-library Fragment to PermissionChecker. Context, launches and rationale queries
 * all go through the fragment, so activity results are delivered to it.
 */
package presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

public class SupportFragmentPermissionChecker extends PermissionChecker {

    private Fragment fragment;

    public SupportFragmentPermissionChecker(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fragment.getContext() is null until the fragment is attached. Base-class checks that read
     * the context therefore need an attached fragment.
     */
    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        return fragment.shouldShowRequestPermissionRationale(permission);
    }

}
