/*
 * Holds one data value that callers append to, replace, read or clear.
 */
package presenter2;

public interface ListPresenter<T> {

    void append(T t);

    void replace(T t);

    T getData();

    void clear();
}
