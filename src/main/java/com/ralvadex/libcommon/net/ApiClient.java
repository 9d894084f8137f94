/*
 * Keeps one Retrofit instance that builds service proxies. Responses pass through the custom Gson
 * converter and two call adapters, and HttpManager.newCall creates the HTTP calls. Instances come
 * only from getInstance.
 */
package com.ralvadex.libcommon.net;

import com.ralvadex.libcommon.net.retrofit2.RxCallAdapterFactory;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.net.retrofit2.YCGsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit asks call adapter factories in the order they were added, so YCCallAdapter gets the
     * first chance at each return type and RxCallAdapterFactory comes second.
     */
    private retrofit2.Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl("http://api.example")
            .addConverterFactory(YCGsonConverterFactory.create())
            .addCallAdapterFactory(YCCallAdapter.create())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .callFactory(request -> HttpManager.newCall(request)).build();

    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.instance;
    }

    private ApiClient() {

    }

    <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The JVM creates the holder's instance on the first getInstance call, and that class
     * initialization is thread-safe.
     */
    private static class SingletonHolder {
        private static ApiClient instance = new ApiClient();
    }
}
