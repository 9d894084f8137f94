package presenter2;

public class ProxyFactory implements Handlers.HandlerFactory {
	@Override
	public Handler2 create(PermissionChecker permissionChecker) {
		// Each call builds a new MultiPermissionRequest around the given checker.
		return new MultiPermissionRequest(permissionChecker);
	}
}
