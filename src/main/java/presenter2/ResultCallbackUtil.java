/*
 * Answers true for any HttpCallback, null included, without reading it.
 */
package presenter2;

public abstract class ResultCallbackUtil {

    public static boolean canReceive(HttpCallback callback) {
        return true;
    }
}
