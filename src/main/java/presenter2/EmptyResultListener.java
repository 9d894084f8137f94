/*
 * No-op DataCallback: incoming JSON strings and typed byte arrays are ignored.
 */
package presenter2;

public class EmptyResultListener implements DataCallback {
    public static final int TYPE_DEFAULT = 1;

    @Override
    public void onData(String json) {
    }

    public void onBytes(int type, byte[] bytes) {
    }
}
