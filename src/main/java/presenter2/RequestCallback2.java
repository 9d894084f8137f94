/*
 * Tagged result contract: success with a bean, error with a throwable, and an isActive check.
 */
package presenter2;

public interface RequestCallback2<T> {
    boolean isActive();
    void onError(String tag, Throwable msg);
    void onSuccess(String tag, T bean);
}
