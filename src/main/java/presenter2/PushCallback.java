package presenter2;

/**
 * Result of registering with the push service: the client id it gave.
 */
public interface PushCallback {
    void onResult(String tag, String pushClientId);
}
