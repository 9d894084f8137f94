package presenter2;

/**
 * Makes the permission handlers for a request source.
 */
public class Handlers {

    public interface HandlerFactory {
        Handler2 create(PermissionChecker requester);
    }
}
