package presenter2;

/**
 * Tag-keyed callbacks of one request. canReceive is asked before every callback, so a listener
 * that stops accepting (e.g. a closed view) gets nothing more.
 */
public interface RequestListener {
    boolean canReceive();

    void onRequestStart(String tag);

    void onRequestSuccess(String tag, Object data);

    void onRequestFail(String tag, Throwable e);
}
