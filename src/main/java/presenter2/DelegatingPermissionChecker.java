/*
 * Forwards each of the four abstract operations unchanged to another PermissionChecker.
 */
package presenter2;

import android.content.Context;
import android.content.Intent;

public class DelegatingPermissionChecker extends PermissionChecker {

    /**
     * Must be non-null, since every call dereferences it. The base-class caches (package name,
     * services, target SDK) belong to this wrapper, separate from the delegate's own, and are
     * filled from the delegate's context.
     */
    private PermissionChecker delegate;

    public DelegatingPermissionChecker(PermissionChecker delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public void startActivity(Intent intent) {
        delegate.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        delegate.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return delegate.shouldShowRationale(permission);
    }

}
