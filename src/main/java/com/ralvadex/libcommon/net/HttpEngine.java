/*
 * Builds the shared OkHttpClient once in init and stores it in HttpManager.client, and keeps the
 * cookie jar in a static field. The cookie methods and configCache do nothing, or return an empty
 * list, until init has run. addInterceptor rebuilds the stored client after init, so init must
 * come first.
 */
package com.ralvadex.libcommon.net;

import presenter2.CookieStore;
import presenter2.PersistentCookieJar;
import presenter2.SocketListener;

import android.app.Application;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Configures the client of HttpManager, which RxHttp's services (ApiClient) call through. Its
 * cookie store also takes the cookies that HttpClientManager's responses bring
 * (CookieSaveInterceptor), so both clients send the same login.
 */
public class HttpEngine {
    /**
     * Set only by init; null before it, which the cookie methods below check.
     */
    private static PersistentCookieJar cookieJar;

    /**
     * Only the first call has any effect. Failed results that the converter reads go to callback.
     */
    static synchronized void init(Application application, boolean debug,
                                  final RxHttp.ResultCallback callback, Interceptor... interceptors) {
        // Any later call returns here, so its debug flag, callback and interceptors have no
        // effect.
        if (HttpManager.client != null) {
            return;
        }
        HttpManager.resultHandler = new HttpManager.ResultHandler() {
            @Override
            public void handleFailure(HttpResult httpResult) {
                callback.onResult(httpResult);
            }
        };
        cookieJar = new PersistentCookieJar(new CookieStore(application));
        // Timeouts are 30 seconds for connect and read and 10 for write; the cookie jar is what
        // lets saveCookies and getCookies share the client's cookies.
        OkHttpClient.Builder builder = LocalServerInterceptor.install(new OkHttpClient.Builder())
                .cookieJar(cookieJar)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        if (debug) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }
        // The varargs array itself can be null when a caller passes null explicitly.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // Only a release build with packet capture off ignores the system proxy; a debug build, or
        // a release build with capture on, keeps it.
        if (!debug && !HttpRequests.isPacketCaptureEnabled()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        HttpManager.client = builder.build();
    }

    static void saveCookies(HttpUrl url, List<Cookie> cookies) {
        if (cookieJar != null) {
            cookieJar.saveFromResponse(url, cookies);
        }
    }

    static void clearCookies() {
        if (cookieJar != null) {
            cookieJar.getCookieStore().clear();
        }
    }

    static List<FakeCookie> getCookies() {
        List<FakeCookie> fakeCookies = new ArrayList<>();
        if (cookieJar == null) {
            return fakeCookies;
        }
        // Each stored okhttp Cookie is copied into a new FakeCookie, so editing the returned list
        // leaves the store unchanged.
        for (Cookie cookie : cookieJar.getCookieStore().getCookies()) {
            fakeCookies.add(new FakeCookie(cookie.name(), cookie.value(), cookie.expiresAt(),
                    cookie.domain(), cookie.path()));
        }
        return fakeCookies;
    }

    /**
     * Opens a web socket to url; its events go to listener. Does nothing before init.
     */
    static void configCache(String url, SocketListener listener) {
        // The volatile field is read once, so a concurrent addInterceptor swap can't change the
        // client between the null check and the call.
        OkHttpClient client = HttpManager.client;
        if (client != null) {
            client.newWebSocket(new Request.Builder().url(url).build(), listener);
        }
    }

    static synchronized void addInterceptor(EventListener.Factory factory) {
        if (factory == null || HttpManager.client == null) {
            return;
        }
        // newBuilder keeps the existing settings but sets only one factory, so each call replaces
        // the previous factory, and requests already started stay on the old client.
        HttpManager.client = HttpManager.client.newBuilder().eventListenerFactory(factory).build();
    }
}
