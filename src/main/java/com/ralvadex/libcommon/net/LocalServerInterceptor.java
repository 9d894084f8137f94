package com.ralvadex.libcommon.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The local server setting: while the system property "app.server" holds a URL such as
 * http://127.0.0.1:8080, every request keeps its path and query but goes to that server's scheme,
 * host and port. While it is unset, requests go where the code says. The property is read for each
 * request, so a client built before it was set follows it too.
 */
public class LocalServerInterceptor implements Interceptor {
    public static final String PROPERTY = "app.server";

    /**
     * Adds the interceptor to a client being built, before the interceptors added after this call.
     */
    static OkHttpClient.Builder install(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new LocalServerInterceptor());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String value = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(value)) {
            return chain.proceed(request);
        }
        HttpUrl server = HttpUrl.get(value);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
