/*
 * Holds one shared OkHttpClient in static state, along with the Application, debug flag and result
 * listener passed to init. The first init call builds the client under a class lock with a
 * persistent cookie jar, fixed timeouts, a connection pool, Stetho in debug, CookieSaveInterceptor
 * and the caller's interceptors; later init calls change nothing. The add methods swap in a
 * rebuilt copy of the client. The package-level cookie helpers dereference the client directly, so
 * they need init to have run first.
 */
package com.ralvadex.libcommon.net;

import presenter2.CookieStore;
import presenter2.PersistentCookieJar;

import android.app.Application;

import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClientManager {
    /**
     * Volatile so that the unlocked null check in initClient, and readers such as RetrofitFactory,
     * see a fully built client; it is reassigned whenever an add method rebuilds it.
     */
    private static volatile OkHttpClient okHttpClient;
    private static Application application;
    private static boolean debug;
    public static ResultListener resultListener;

    public static OkHttpClient getClient() {
        return okHttpClient;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * one stops two racing threads from both building it. Only the first call stores application,
     * debug and listener; later calls return the existing client and ignore their arguments.
     */
    private static OkHttpClient initClient(Application application, boolean debug,
                                           ResultListener listener, Interceptor... interceptor) {
        if (okHttpClient == null) {
            synchronized (HttpClientManager.class) {
                if (okHttpClient == null) {
                    HttpClientManager.application = application;
                    HttpClientManager.debug = debug;
                    resultListener = listener;
                    // Connects and reads time out after 30 s and writes after 10 s. Pings are sent
                    // every 30 s on HTTP/2 and web socket connections, and the pool keeps at most
                    // 10 idle connections, each for up to 1 minute.
                    OkHttpClient.Builder builder = LocalServerInterceptor.install(new OkHttpClient.Builder())
                            .cookieJar(new PersistentCookieJar(new CookieStore(application)))
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .pingInterval(30, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(10, 1, TimeUnit.MINUTES));
                    if (debug) {
                        builder.addNetworkInterceptor(new StethoInterceptor());
                    }

                    // Application interceptors run in the order added. The cookie saver comes
                    // right after the local server rewrite, so it sees the response after the
                    // caller's interceptors have processed it.
                    builder.addInterceptor(new CookieSaveInterceptor());

                    // A null varargs array adds nothing; otherwise the caller's interceptors are
                    // appended in array order.
                    if (interceptor != null) {
                        for (int i = 0; i < interceptor.length; i++) {
                            builder.addInterceptor(interceptor[i]);
                        }
                    }
                    // isPacketCaptureEnabled reads the debug field, so this must stay after that
                    // field is set above. When capture is off, Proxy.NO_PROXY makes the client
                    // connect directly and ignore any system proxy.
                    if (HttpRequests.isPacketCaptureEnabled()) {
                        okHttpClient = builder.build();
                    } else {
                        okHttpClient = builder.proxy(Proxy.NO_PROXY).build();
                    }
                }
            }
        }
        return okHttpClient;
    }

    public static void init(Application application, boolean debug,
                            ResultListener listener, Interceptor... interceptor) {
        initClient(application, debug, listener, interceptor);
    }

    public interface ResultListener {
        void onResult(HttpResult httpResult);
    }

    /**
     * Needs init first because it dereferences the client; with a cookie jar of any other type it
     * does nothing.
     */
    static void clearCookies() {
        CookieJar cookieJar = okHttpClient.cookieJar();
        if (cookieJar != null && cookieJar instanceof PersistentCookieJar) {
            ((PersistentCookieJar) cookieJar).getCookieStore().clear();
        }
    }

    /**
     * Looks only at the first stored cookie. With expiresAt at 1000 and the clock at 1000 it
     * returns true, because equality counts as expired; no store or no cookies gives false.
     */
    @Deprecated
    static boolean checkCookieExpired() {
        CookieStore cookieStore = getCookieJar();
        boolean expiredAt = false;
        if (cookieStore != null && !CollectionUtils.isEmpty(cookieStore.getCookies())) {
            expiredAt = cookieStore.getCookies().get(0).expiresAt() <= System.currentTimeMillis();
            if (expiredAt) {
                StringBuilder sb = new StringBuilder("Cookie expired!!!! \n errormsg:");
                sb.append("authCookie failed!")
                        .append("\ndeviceid:")
                        .append(DeviceInfo.getInstance().getDeviceId())
                        .append("\nPhoneModel:")
                        .append(DeviceInfo.getInstance().getModelSafe())
                        .append("\ncookieExpiredAt:")
                        .append(cookieStore.getCookies().get(0).expiresAt())
                        .append("\nSystemNowTime:")
                        .append(System.currentTimeMillis());
            }
        }
        return expiredAt;
    }

    private static CookieStore getCookieJar() {
        CookieJar cookieJar = okHttpClient.cookieJar();
        if (cookieJar != null && cookieJar instanceof PersistentCookieJar) {
            return ((PersistentCookieJar) cookieJar).getCookieStore();
        }
        return null;
    }

    /**
     * Has three outcomes: an empty list when the jar is not a PersistentCookieJar, null when the
     * store holds no cookies, and otherwise one FakeCookie per stored cookie carrying only name,
     * value, expiresAt, domain and path.
     */
    static List<FakeCookie> getCookies() {
        CookieStore cookieJar = getCookieJar();
        if (cookieJar != null) {
            List<Cookie> okCookies = cookieJar.getCookies();
            if (CollectionUtils.isEmpty(okCookies)) {
                return null;
            }

            List<FakeCookie> fakeCookies = new ArrayList(okCookies.size());
            for (int i = 0; i < okCookies.size(); i++) {
                Cookie cookie = okCookies.get(i);
                FakeCookie fakeCookie = new FakeCookie(cookie.name(), cookie.value(),
                        cookie.expiresAt(), cookie.domain(), cookie.path());
                fakeCookies.add(fakeCookie);
            }
            return fakeCookies;
        }
        return new ArrayList<>();
    }

    /**
     * Does nothing before init or for a null array. The new interceptors are appended after the
     * existing ones, and newBuilder shares the connection pool and dispatcher; code that already
     * took a client from getClient keeps the old one.
     */
    public static void addInterceptors(Interceptor... interceptor) {
        if (interceptor == null) {
            return;
        }

        if (okHttpClient == null) {
            return;
        }

        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        for (Interceptor i : interceptor) {
            builder.addInterceptor(i);
        }
        okHttpClient = builder.build();
    }

    /**
     * Sets the client's single event listener, replacing any listener or factory set earlier; the
     * null and before-init cases are no-ops here too.
     */
    public static void addInterceptor(EventListener listener) {
        if (listener == null) {
            return;
        }

        if (okHttpClient == null) {
            return;
        }

        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        builder.eventListener(listener);
        okHttpClient = builder.build();
    }

    public static void addInterceptor(EventListener.Factory factory) {
        if (factory == null) {
            return;
        }

        if (okHttpClient == null) {
            return;
        }

        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        builder.eventListenerFactory(factory);
        okHttpClient = builder.build();
    }
}
