package presenter2;

/**
 * The app's settings page as a PermissionModule offers it.
 */
public interface SettingsOption {
}
