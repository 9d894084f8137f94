package presenter2;

public class ProxyFactory implements HandlerRegistry.HandlerFactory {
	@Override
	public Handler2 create(PermissionChecker permissionChecker) {
		// Each call builds a new HandlerImpl around the given checker.
		return new HandlerImpl(permissionChecker);
	}
}
