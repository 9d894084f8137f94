package com.ralvadex.libcommon.net.retrofit2;

/**
 * A request whose one answer goes to a Callback; made by YCCallAdapter for services that return
 * YCCall.
 */
public interface YCCall<T> {
    void enqueue(Callback<T> callback);

    void cancel();

    interface Callback<T> {
        void onSuccess(T response);

        void onFailure(Throwable t);
    }
}
