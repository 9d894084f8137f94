/*
 * A second facade that initializes both HttpEngine and HttpClientManager, sends cookie and cache
 * calls to HttpEngine, and takes services from ApiClient. Requests are configured on a
 * RequestBuilder and run by execute, which moves delivery to the main scheduler and takes the
 * cached path only when setCacheKey was called. Results and errors reach a RequestCallback2 only
 * while it is non-null and active; callbacks that also implement CompleteCallback or DataCallback2
 * get extra notifications.
 */
package com.ralvadex.libcommon.net;

import presenter2.CacheKey;
import presenter2.CachePolicy2;
import presenter2.CompleteCallback;
import presenter2.Consumer;
import presenter2.DataCallback2;
import presenter2.RequestCallback2;
import presenter2.SocketListener;

import android.app.Application;
import android.text.TextUtils;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.EventListener;
import okhttp3.Interceptor;

public class RxHttp {

    /**
     * Both clients get the same interceptor array. HttpClientManager receives the callback wrapped
     * in a lambda that calls it only when a result arrives.
     */
    public static void init(Application application, boolean debug, ResultCallback callback, Interceptor... interceptor) {
        HttpEngine.init(application, debug, callback, interceptor);
        HttpClientManager.init(application, debug, result -> callback.onResult(result), interceptor);
    }

    public static void clearCookies() {
        HttpEngine.clearCookies();
    }

    public static List<FakeCookie> getCookies() {
        return HttpEngine.getCookies();
    }

    public static void configCache(String url, SocketListener listener) {
        HttpEngine.configCache(url, listener);
    }

    /**
     * HttpClientManager ignores the factory when called before its init.
     */
    public static void addInterceptor(EventListener.Factory factory) {
        HttpEngine.addInterceptor(factory);
        HttpClientManager.addInterceptor(factory);
    }

    public static <T> T createService(Class<T> service) {
        return ApiClient.getInstance().create(service);
    }

    public static <T> RequestBuilder<T> newRequest(Observable<HttpResult<T>> service) {
        return new RequestBuilder<>(service);
    }


    static class RequestChecks {
        static <T> void checkService(Observable<HttpResult<T>> service) {
            if (service == null) {
                throw new RuntimeException("Request service cannot be null, please check it!");
            }
        }

        static <S> boolean hasCache(RequestCallback2<S> cache) {
            return cache != null && cache.isActive();
        }

        static void checkCacheParams(String key, Type type, CachePolicy2 cachePolicy) {
            // Throws only when all three are missing. Key "feed" with a null type and policy
            // passes, while setCacheKey(null) with nothing else fails here at execute.
            if (TextUtils.isEmpty(key) && type == null && cachePolicy == null) {
                throw new RuntimeException("Request cache param error, please check it!");
            }
        }
    }

    /**
     * Setters may be called in any order, and fields stay unset until their setter is called. Only
     * setCacheKey turns on the cache path, so a type or policy set without it is ignored.
     */
    public static class RequestBuilder<T> {
        private boolean cacheEnabled;
        private String tag;
        private RequestCallback2<HttpResult<T>> cache;

        private Observable<HttpResult<T>> source;
        private String cacheKey;
        private Type cacheType;
        private CachePolicy2 cachePolicy;

        private RequestBuilder() {
        }

        RequestBuilder(Observable<HttpResult<T>> service) {
            this.source = service;
        }

        public RequestBuilder<T> setCache(RequestCallback2<HttpResult<T>> cache) {
            this.cache = cache;
            return this;
        }

        public RequestBuilder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder<T> setCacheKey(String key) {
            this.cacheEnabled = true;
            this.cacheKey = key;
            return this;
        }

        public RequestBuilder<T> setCacheType(Type cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public RequestBuilder<T> setCachePolicy(CachePolicy2 cachePolicy) {
            this.cachePolicy = cachePolicy;
            return this;
        }

        /**
         * A null source throws before anything is subscribed. Each call subscribes again and
         * returns a new Disposable.
         */
        public Disposable execute() {
            RequestChecks.checkService(source);
            Observable<HttpResult<T>> observable = source
                    .observeOn(MainScheduler.get());
            if (this.cacheEnabled) {
                return executeWithCache(observable);
            } else {
                return executeNetwork(observable);
            }
        }

        private Disposable executeWithCache(Observable<HttpResult<T>> observable) {
            // The steps run in this order: validate, fire onComplete, then subscribe. cachePolicy
            // is cast to CacheKey, so a policy that is not one throws ClassCastException.
            RequestChecks.checkCacheParams(cacheKey, cacheType, cachePolicy);
            prepareCacheKey();
            return observable
                    .compose(RxCacheProvider.getInstance()
                            .transformer(cacheKey, cacheType, (CacheKey) cachePolicy))
                    .subscribe(new Consumer<CacheResult<HttpResult<T>>>() {
                        @Override
                        public void accept(CacheResult<HttpResult<T>> result) throws Exception {
                            if (RequestChecks.hasCache(cache)) {
                                // A value read from disk goes to onData when the callback is a
                                // DataCallback2, and to onSuccess otherwise; a value from any
                                // other source always goes to onSuccess. In every case the
                                // callback gets result.getData(), not the CacheResult.
                                if (result.getFrom() == ResultFrom.Disk
                                        && cache instanceof DataCallback2) {
                                    ((DataCallback2<HttpResult<T>>) cache).onData(tag, result.getData());
                                } else {
                                    cache.onSuccess(tag, result.getData());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (RequestChecks.hasCache(cache)) {
                                cache.onError(tag, e);
                            }
                        }
                    });
        }

        private Disposable executeNetwork(Observable<HttpResult<T>> observable) {
            prepareCacheKey();
            // Unlike HttpRequests.request, the callback here receives the whole HttpResult rather
            // than its data field.
            return observable.subscribe(new Consumer<HttpResult<T>>() {
                @Override
                public void accept(HttpResult<T> result) throws Exception {
                    if (RequestChecks.hasCache(cache)) {
                        cache.onSuccess(tag, result);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    if (RequestChecks.hasCache(cache)) {
                        cache.onError(tag, e);
                    }
                }
            });
        }

        // Notifies the callback before the request is subscribed
        private void prepareCacheKey() {
            // Both execute paths call this, so a CompleteCallback gets onComplete(tag) before any
            // onSuccess, onData or onError, even on network-only requests.
            if (!RequestChecks.hasCache(cache)) return;
            if (cache instanceof CompleteCallback) {
                ((CompleteCallback) cache).onComplete(tag);
            }
        }
    }

    /**
     * init adapts this into HttpClientManager.ResultListener and hands it unchanged to HttpEngine.
     */
    public interface ResultCallback {
        void onResult(HttpResult httpResult);
    }
}
