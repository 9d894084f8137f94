/*
 * Callback-based data source: load reports through Callback, and AdObservable calls cancel when a
 * subscription is disposed.
 */
package com.ralvadex.news.net;

/**
 * @Description: Datasource 封装 <br>
 */
public interface DataSource2<T> {
    void load(Callback<T> callback);

    void cancel();

    interface Callback<T> {
        void onSuccess(T data);

        void onError(Throwable error);
    }
}
