/*
 * Handler factory that gives each requester its own new MultiPermissionRequest.
 */
package presenter2;

public class MultiPermissionRequestFactory implements Handlers.HandlerFactory {

    @Override
    public Handler2 create(PermissionChecker requester) {
        return new MultiPermissionRequest(requester);
    }
}
