package presenter2;

/**
 * Waits for one location from LocationHelper.setCallback.
 */
public interface LocationCallback {
}
