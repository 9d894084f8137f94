package presenter2;

/**
 * Makes the permission requests of a PermissionChecker.
 */
public final class PermissionRequests {

    public interface Factory {
        PermissionRequest create(PermissionChecker requestSource);
    }

    private PermissionRequests() {
    }
}
