/*
 * Exposes a permission checker source and a PermissionRequest to callers.
 */
package presenter2;

public interface PermissionProvider {
    PermissionChecker getPermissionSource();

    PermissionRequest getRequest();
}
