/*
 * Passes each request down the chain unchanged, then parses cookies from the response headers
 * against the request URL. Any cookies it finds go to HttpEngine rather than to the client's own
 * cookie jar, and a response with no parsed cookies stores nothing.
 */
package com.ralvadex.libcommon.net;

import presenter2.CookieParser;

import com.ralvadex.libcommon.tools.CollectionUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieSaveInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Cookies are read only after proceed returns, so an exception from the chain skips saving
        // and reaches the caller.
        Response response = chain.proceed(request);
        saveCookies(request.url(), response.headers());
        return response;
    }

    private void saveCookies(HttpUrl url, Headers headers) {
        List<Cookie> cookies = CookieParser.parseCookies(url, headers);
        if (!CollectionUtils.isEmpty(cookies)) {
            HttpEngine.saveCookies(url, cookies);
        }
    }
}
