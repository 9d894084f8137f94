/*
 * Adds per-tag data delivery to the request callback contract.
 */
package presenter2;

public interface DataCallback2<T> extends RequestCallback2<T>{
    void onData(String tag, T data);
}
