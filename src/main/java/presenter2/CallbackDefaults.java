/*
 * Answers true for any request callback, null included, without reading it.
 */
package presenter2;

public abstract class CallbackDefaults {

    public static boolean canReceive(RequestCallback2 callback) {
        return true;
    }
}
