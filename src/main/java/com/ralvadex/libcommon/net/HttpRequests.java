/*
 * Static entry points for callers that report through a RequestListener. Cookie and service calls
 * forward to HttpClientManager and RetrofitFactory. The request methods announce the tag, move
 * delivery to the main scheduler and subscribe, and results reach the listener only while
 * canReceive() is true, checked again at each delivery. The cached variant first routes the stream
 * through RxCacheProvider's transformer, so the listener gets CacheResult wrappers instead of bare
 * data. isPacketCaptureEnabled is read by HttpClientManager when it builds the client, to decide
 * whether system proxies are honoured.
 */
package com.ralvadex.libcommon.net;

import presenter2.CacheKey;
import presenter2.CachePolicy2;
import presenter2.Consumer;
import presenter2.PropertyReader;
import presenter2.RequestListener;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Retrofit;

public class HttpRequests {
    /**
     * Passed to PropertyReader and also used as the value its answer is compared with in
     * isPacketCaptureEnabled.
     */
    private final static String productCode = "c1015";

    public static void clearCookies() {
        HttpClientManager.clearCookies();
    }

    public static void checkCookieExpired() {
        HttpClientManager.checkCookieExpired();
    }

    public static List<FakeCookie> getCookies() {
        return HttpClientManager.getCookies();
    }

    public static <T> T createService(Class<T> service) {
        return RetrofitFactory.createService(service);
    }

    @Deprecated
    public static Retrofit createRetrofit(String baseUrl) {
        return RetrofitFactory.createRetrofit(baseUrl);
    }

    /**
     * onRequestStart runs synchronously on the calling thread before subscribing. On success the
     * listener then receives httpResult.data, not the HttpResult itself.
     */
    public static <T> Disposable request(final String tag,
                                         Observable<HttpResult<T>> service,
                                         final RequestListener listener
    ) {
        if (isReceivable(listener)) {
            listener.onRequestStart(tag);
        }
        return subscribeNetwork(tag, listener, service
                .observeOn(MainScheduler.get()));
    }

    /**
     * policy is cast to CacheKey, so a non-null policy that is not also a CacheKey throws
     * ClassCastException here, before anything is subscribed. A null key, type or policy is passed
     * on as is to RxCacheProvider.
     */
    public static <T> Disposable requestWithCache(final String tag,
                                                  Observable<HttpResult<T>> service,
                                                  final RequestListener listener,
                                                  @Nullable String cacheKey,
                                                  @Nullable Type type,
                                                  @Nullable CachePolicy2 policy
    ) {
        if (isReceivable(listener)) {
            listener.onRequestStart(tag);
        }
        return subscribeCache(tag, listener, service
                .observeOn(MainScheduler.get())
                .compose(RxCacheProvider.getInstance()
                        .transformer(cacheKey, type, (CacheKey) policy))
        );
    }

    /**
     * Skips both a null listener and one whose canReceive returns false, so a listener can stop
     * receiving results while its requests are still in flight.
     */
    private static boolean isReceivable(RequestListener listener) {
        return listener != null && listener.canReceive();
    }

    @NonNull
    private static <T> Disposable subscribeNetwork(final String tag,
                                                   final RequestListener listener,
                                                   Observable<HttpResult<T>> observable) {
        return observable.subscribe(new Consumer<HttpResult<T>>() {
                                        @Override
                                        public void accept(HttpResult<T> httpResult) throws Exception {
                                            handleResult(httpResult);
                                        }

                                        public void handleResult(HttpResult<T> httpResult) throws Exception {
                                            if (isReceivable(listener)) {
                                                listener.onRequestSuccess(tag, httpResult.data);
                                            }
                                        }
                                    },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // Errors are logged even when no listener will receive them.
                        com.drarono.library.ylog.LogUtils.error(throwable);
                        if (isReceivable(listener)) {
                            listener.onRequestFail(tag, throwable);
                        }
                    }
                });
    }

    @NonNull
    private static <T> Disposable subscribeCache(final String tag,
                                                 final RequestListener listener,
                                                 Observable<CacheResult<HttpResult<T>>> observable) {
        return observable
                .subscribe(new Consumer<CacheResult<HttpResult<T>>>() {
                               @Override
                               public void accept(CacheResult<HttpResult<T>> httpResultCacheResult) throws Exception {
                                   handleResult(httpResultCacheResult);
                               }

                               // A null result is ignored. If the listener throws, the exception
                               // is logged and swallowed so the subscription stays alive; when
                               // that result came from disk, its cache entry is also removed so
                               // the same stored value is not served from disk again.
                               public void handleResult(CacheResult<HttpResult<T>> t) throws Exception {
                                   if (isReceivable(listener) && t != null) {
                                       try {
                                           listener.onRequestSuccess(tag, t);
                                       } catch (Exception e) {
                                           LogUtils.error("disk_error", e.getMessage());
                                           if (t.getFrom() == ResultFrom.Disk) {
                                               RxCacheProvider.getInstance().remove(t.getKey());
                                           }
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable);
                            }

                            public void handleError(Throwable e) throws Exception {
                                com.drarono.library.ylog.LogUtils.error(e);
                                if (isReceivable(listener)) {
                                    listener.onRequestFail(tag, e);
                                }
                            }
                        });
    }

    /**
     * No listener or start callback is involved here: the caller's Observer receives results,
     * errors and completion on the main scheduler, and it handles disposal through onSubscribe.
     */
    public static <T> void requestWithObserver(String tag,
                                               Observable<HttpResult<T>> observable,
                                               Observer<HttpResult<T>> cacheSubscriber) {
        observable
                .observeOn(MainScheduler.get())
                .subscribe(cacheSubscriber);
    }

    /**
     * Returns true on the first of three checks that passes: debug mode, the product property
     * matching productCode, then the key_packetcapture flag, which defaults to false.
     * HttpClientManager reads this only when it first builds the client, so changing the flag
     * later leaves the proxy setting as it was.
     */
    public static boolean isPacketCaptureEnabled() {
        if (HttpClientManager.isDebug()) {
            return true;
        }
        if (productCode.equals(PropertyReader.getProperty((Object) AppContextHolder.getContext(), (String) null, productCode))) {
            return true;
        }
        return BundleBuilder.getInstance().getBoolean("key_packetcapture", false);
    }
}
