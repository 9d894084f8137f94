/*
 * Callbacks a view gets around a tagged request: start, success with the result bean, and failure
 * with the error.
 */
package presenter2;

public interface CarModelView extends RequestListener {
    void onRequestStart(String tag);
    void onRequestSuccess(String tag, Object bean);
    void onRequestFail(String tag, Throwable msg);
    boolean canReceive();
}
