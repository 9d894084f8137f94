package com.ralvadex.libcommon.net.retrofit2;

import com.ralvadex.libcommon.net.HttpClientManager;
import com.ralvadex.libcommon.net.model.HttpResult;

/**
 * Sees every HttpResult that a service returns. Successful results go to the listener given to
 * HttpClientManager.init; failed ones already went to HttpManager.resultHandler when the converter
 * read them, so each result is reported once.
 */
public enum HttpResultCallback {
    INSTANCE;

    public void onSuccess(retrofit2.Call call, HttpResult httpResult) {
        HttpClientManager.ResultListener listener = HttpClientManager.resultListener;
        if (listener != null) {
            listener.onResult(httpResult);
        }
    }

    public void onFailure(retrofit2.Call call, HttpResult httpResult) {
    }

    public void onError(retrofit2.Call call, Throwable t) {
    }
}
