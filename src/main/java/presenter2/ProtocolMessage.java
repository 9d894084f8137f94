/*
 * Pairs a two-dimensional byte payload with a DataCallback and exposes both through setters and
 * getters that do no checks.
 */
package presenter2;

public class ProtocolMessage {
    private byte[][] data;
    private DataCallback callback;


    public byte[][] getData() {
        return data;
    }

    public void setData(byte[][] data) {
        this.data = data;
    }

    public DataCallback getCallback() {
        return callback;
    }

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }
}
