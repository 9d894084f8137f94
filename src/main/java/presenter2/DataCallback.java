/*
 * Receives each string result that a receiver produces, one per call.
 */
package presenter2;

public interface DataCallback {

    void  onData(String msg);
}
