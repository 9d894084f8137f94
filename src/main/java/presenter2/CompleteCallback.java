/*
 * Adds a per-tag completion notice to the data callback.
 */
package presenter2;

public interface CompleteCallback<T> extends DataCallback2<T>{
    void onComplete(String tag);
}
