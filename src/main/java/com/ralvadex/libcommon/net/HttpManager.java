package com.ralvadex.libcommon.net;

import com.ralvadex.libcommon.net.model.HttpResult;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds the OkHttpClient that HttpEngine configures and ApiClient calls through, and the handler
 * that the converter gives every failed HttpResult.
 */
public class HttpManager {
    public static ResultHandler resultHandler;

    static volatile OkHttpClient client;

    /**
     * Before HttpEngine.init, calls go through a plain client.
     */
    public static Call newCall(Request request) {
        OkHttpClient okHttpClient = client;
        if (okHttpClient == null) {
            okHttpClient = LocalServerInterceptor.install(new OkHttpClient.Builder()).build();
        }
        return okHttpClient.newCall(request);
    }

    public interface ResultHandler {
        void handleFailure(HttpResult httpResult);
    }
}
