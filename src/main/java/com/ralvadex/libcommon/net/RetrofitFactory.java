/*
 * Builds Retrofit instances that share one Gson converter setup and two call adapter factories.
 * The default instance, and any instance built from a non-empty base URL, route calls through a
 * call factory that fetches HttpClientManager's current client on each call. The interceptor
 * variant instead binds a fixed copy of the client.
 */
package com.ralvadex.libcommon.net;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.retrofit2.RxCallAdapterFactory;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.net.retrofit2.YCGsonConverterFactory;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitFactory {
    /**
     * The client is looked up on every call. A client later rebuilt by HttpClientManager's add
     * methods is therefore used without rebuilding any Retrofit. Before init, a plain OkHttpClient
     * without the cookie jar or timeouts is used (pointed at the local server when it is set).
     */
    private static Call.Factory callFactory = request -> {
        OkHttpClient okHttpClient = HttpClientManager.getClient();
        if (okHttpClient == null) {
            okHttpClient = LocalServerInterceptor.install(new OkHttpClient.Builder()).build();
        }
        return okHttpClient.newCall(request);
    };
    /**
     * Relative service paths resolve against this placeholder base URL. Retrofit tries call
     * adapter factories in the order they were added, so YCCallAdapter is consulted before
     * RxCallAdapterFactory.
     */
    private static Retrofit defaultRetrofit =
            new Retrofit.Builder()
                    .addConverterFactory(YCGsonConverterFactory.create())
                    .baseUrl("http://api.example")
                    .addCallAdapterFactory(YCCallAdapter.create())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .callFactory(callFactory)
                    .build();

    public static <T> T createService(Class<T> service) {
        return defaultRetrofit.create(service);
    }

    /**
     * A null or empty URL returns the shared default; any other URL builds a new Retrofit on every
     * call.
     */
    public static Retrofit createRetrofit(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return defaultRetrofit;
        }

        return new Retrofit.Builder()
                .addConverterFactory(YCGsonConverterFactory.create())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(YCCallAdapter.create())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .callFactory(callFactory)
                .build();
    }

    /**
     * Without an interceptor, or before init, the interceptor is dropped and the plain overload is
     * used. Otherwise the current client is copied with the interceptor appended, and later add
     * calls on HttpClientManager do not reach that copy.
     */
    public static Retrofit createRetrofit(String baseUrl, Interceptor interceptor) {
        OkHttpClient okHttpClient = HttpClientManager.getClient();
        if (interceptor == null || okHttpClient == null) {
            return createRetrofit(baseUrl);
        }

        return new Retrofit.Builder()
                .addConverterFactory(YCGsonConverterFactory.create())
                .baseUrl(TextUtils.isEmpty(baseUrl) ? "http://api.example" : baseUrl)
                .addCallAdapterFactory(YCCallAdapter.create())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .callFactory(okHttpClient.newBuilder().addInterceptor(interceptor).build())
                .build();
    }
}
