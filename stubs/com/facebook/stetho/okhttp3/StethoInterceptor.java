// Stand-in for Stetho's OkHttp network interceptor (not served). Stetho shows a debug build's
// traffic in Chrome's developer tools; this stand-in lets the request pass unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
