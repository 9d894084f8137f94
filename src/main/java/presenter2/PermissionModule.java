/*
 * Groups accessors that return a provider, a settings option and three PermissionRequestBuilder
 * instances.
 */
package presenter2;

public interface PermissionModule {
    PermissionProvider getFactory();

    PermissionRequestBuilder getBuilder();

    SettingsOption getSettings();

    PermissionRequestBuilder getOverlayRequest();

    PermissionRequestBuilder getSettingsRequest();
}
