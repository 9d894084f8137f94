/*
 * Creates a BasicPermissionRequest for each given checker and returns it as a PermissionRequest.
 */
package presenter2;

public class PermissionRequestFactory implements PermissionRequests.Factory {
    @Override
    public PermissionRequest create(PermissionChecker requestSource) {
        return new BasicPermissionRequest(requestSource);
    }
}
