package presenter2;

/**
 * Receives each result, or the error, of a request together with the caller's tag.
 */
public interface ResultCallback<T> {
    void onResult(String tag, T result);

    void onError(String tag, Throwable e);
}
