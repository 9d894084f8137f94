/*
 * Turns an RxJava Observable into a request run by RxHttp and routes its outcome to a listener: an
 * HttpObserver, a deprecated ResultObserver, or a deprecated CarModelView. Each method builds the
 * request, attaches one callback adapter, executes it and returns the Disposable, and the
 * observer-based methods also pass that Disposable to observer.onSubscribe after execute returns.
 * Cache-aware variants wrap each payload in a CacheResult tagged Disk or Remote with the cache
 * key. subscribeData wraps plain values in an HttpResult on the way in and unwraps them on the way
 * out. The view variants deliver only while canReceive holds.
 */
package presenter2;

import android.support.annotation.Nullable;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RequestHelper {
    /**
     * Passes each HttpResult to observer.onNext unchanged and each error to onError. isActive is
     * fixed at true, so delivery depends on no view state, and the null checks inside the callback
     * are its only guard.
     */
    public static <T> Disposable subscribe(Observable<HttpResult<T>> observable, final HttpObserver<HttpResult<T>> observer) {
        Disposable disposable = RxHttp.newRequest(observable)
                .setCache(new RequestCallback2<HttpResult<T>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<T> t) {
                        if (observer != null) {
                            observer.onNext(t);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return true;
                    }
                }).execute();
        // The observer receives the Disposable only once execute has returned, and this call needs
        // a non-null observer.
        observer.onSubscribe(disposable);
        return disposable;
    }

    /**
     * Cache type, policy and key are set before the callback, and each of the three may be null.
     * The callback forwards cached and fresh results alike to onNext and errors to onError.
     */
    public static <T> Disposable subscribeWithCache(Observable<HttpResult<T>> observable, final HttpObserver<CacheResult<HttpResult<T>>>
            observer, @Nullable final String cacheKey, @Nullable Type cacheType, @Nullable CachePolicy2 cachePolicy) {
        Disposable disposable = RxHttp.newRequest(observable)
                .setCacheType(cacheType)
                .setCachePolicy(cachePolicy)
                .setCacheKey(cacheKey)
                .setCache(new DataCallback2<HttpResult<T>>() {
                    // onData results are tagged Disk and onSuccess results Remote. Both carry
                    // cacheKey, so the observer can tell a cached payload from a fresh one.
                    @Override
                    public void onData(String tag, HttpResult<T> data) {
                        if (observer != null) {
                            // A new CacheResult is built for each delivery, so every result passed
                            // to onNext is a separate object.
                            CacheResult<HttpResult<T>> cacheResult = new CacheResult<>();
                            cacheResult.setData(data);
                            cacheResult.setFrom(ResultFrom.Disk);
                            cacheResult.setKey(cacheKey);
                            observer.onNext(cacheResult);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<T> data) {
                        if (observer != null) {
                            CacheResult<HttpResult<T>> cacheResult = new CacheResult<>();
                            cacheResult.setData(data);
                            cacheResult.setFrom(ResultFrom.Remote);
                            cacheResult.setKey(cacheKey);
                            observer.onNext(cacheResult);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return true;
                    }
                }).execute();
        // As in subscribe, the Disposable reaches the observer only after execute returns.
        observer.onSubscribe(disposable);
        return disposable;
    }

    /**
     * Lets a stream of plain values use the HttpResult pipeline: each value is wrapped on emission
     * and unwrapped in onSuccess. For example, a value v becomes an HttpResult with status 1 and
     * data v, and onSuccess hands v back to observer.onNext.
     */
    public static <T> Disposable subscribeData(Observable<T> observable, final HttpObserver<T> observer) {
        // The mapper is applied through map, so wrapping runs on each emitted value before RxHttp
        // sees it.
        Disposable disposable = RxHttp.newRequest(observable.map(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                // The mapper is untyped, so the cast to T is unchecked and a value of another type
                // reaches wrap unchanged.
                return wrap((T) o);
            }

            public HttpResult<T> wrap(T data) throws Exception {
                // Rejects values that are already HttpResults, so a result is never wrapped inside
                // another; the exception fails the mapped stream.
                if (data instanceof HttpResult) throw new IllegalArgumentException("Error zip result mustn't be HttpResult!");
                HttpResult<T> result = new HttpResult<>();
                result.status = 1;
                result.data = data;
                return result;
            }
        })).setCache(new RequestCallback2<HttpResult<T>>() {
            @Override
            public void onSuccess(String tag, HttpResult<T> result) {
                if (observer != null) {
                    // A missing result or null data becomes an error, so onNext is only ever
                    // called with non-null data.
                    if (result != null && result.data != null) {
                        // Only the unwrapped value reaches the observer, so callers of
                        // subscribeData never see the HttpResult wrapper.
                        observer.onNext(result.data);
                    } else {
                        // The message is fixed, so the observer cannot tell a null result from
                        // null data.
                        observer.onError(new RuntimeException("no response or response's data is null！"));
                    }
                }
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (observer != null) {
                    observer.onError(throwable);
                }
            }

            @Override
            public boolean isActive() {
                return true;
            }
        }).execute();
        observer.onSubscribe(disposable);
        return disposable;
    }

    /**
     * Like subscribeWithCache, but reports to a view under a tag. Cached and fresh results reach
     * view.onRequestSuccess as CacheResults tagged Disk or Remote, and failures reach
     * onRequestFail. Unlike the observer methods, it returns the Disposable without handing it to
     * anyone.
     */
    @Deprecated
    public static <T> Disposable subscribeWithViewCache(String tag, final Observable<HttpResult<T>> observable, final CarModelView view, @Nullable final String
            cacheKey, @Nullable Type cacheType, @Nullable CachePolicy2 cachePolicy) {
        return RxHttp.newRequest(observable)
                .setTag(tag)
                .setCacheType(cacheType)
                .setCachePolicy(cachePolicy)
                .setCacheKey(cacheKey)
                .setCache(new CompleteCallback<HttpResult<T>>() {

                    @Override
                    public void onComplete(String tag) {
                        if (canReceive(view)) {
                            view.onRequestStart(tag);
                        }
                    }

                    @Override
                    public void onData(String tag, HttpResult<T> data) {
                        if (canReceive(view)) {
                            CacheResult<HttpResult<T>> cacheResult = new CacheResult<>();
                            cacheResult.setData(data);
                            cacheResult.setFrom(ResultFrom.Disk);
                            cacheResult.setKey(cacheKey);
                            view.onRequestSuccess(tag, cacheResult);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<T> data) {
                        if (canReceive(view)) {
                            CacheResult<HttpResult<T>> cacheResult = new CacheResult<>();
                            cacheResult.setData(data);
                            cacheResult.setFrom(ResultFrom.Remote);
                            cacheResult.setKey(cacheKey);
                            view.onRequestSuccess(tag, cacheResult);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        // Failures go to onRequestFail as the raw throwable, not wrapped in a
                        // CacheResult.
                        if (canReceive(view)) {
                            view.onRequestFail(tag, throwable);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        // isActive follows the view, so once the view is null or says it cannot
                        // receive, this callback reports itself inactive; each callback also
                        // checks again before touching the view.
                        return canReceive(view);
                    }
                }).execute();
    }

    /**
     * Tells the view that a request started before the request is even built. It then passes the
     * data field of each HttpResult, not the HttpResult itself, to onRequestSuccess. No cache
     * settings are applied.
     */
    @Deprecated
    public static <T> Disposable subscribeWithView(String tag, Observable<HttpResult<T>> observable, final CarModelView view) {
        if (canReceive(view)) {
            // If the view cannot receive at this point, no start is reported, yet the request is
            // still built and executed.
            view.onRequestStart(tag);
        }
        return RxHttp.newRequest(observable)
                .setTag(tag)
                .setCache(new RequestCallback2<HttpResult<T>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<T> data) {
                        // canReceive is checked again at delivery time, not only at start, because
                        // the view may change between the two.
                        if (canReceive(view)) {
                            view.onRequestSuccess(tag, data.data);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (canReceive(view)) {
                            view.onRequestFail(tag, throwable);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return canReceive(view);
                    }
                }).execute();
    }

    /**
     * 查看视图是否可以接收回调
     */
    private static boolean canReceive(CarModelView view) {
        // A null view answers false without its canReceive being called, so callers need no null
        // check of their own.
        return view != null && view.canReceive();
    }

    /**
     * Deprecated twin of the HttpObserver subscribe above, with the same forwarding and the same
     * onSubscribe after execute, for a ResultObserver.
     */
    @Deprecated
    public static <T> Disposable subscribe(Observable<HttpResult<T>> observable, final ResultObserver<HttpResult<T>> observer) {
        Disposable disposable = RxHttp.newRequest(observable)
                .setCache(new RequestCallback2<HttpResult<T>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<T> t) {
                        if (observer != null) {
                            observer.onNext(t);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return true;
                    }
                }).execute();
        observer.onSubscribe(disposable);
        return disposable;
    }

    /**
     * Deprecated twin of the HttpObserver subscribeWithCache, with the same Disk and Remote
     * tagging under the cache key, for a ResultObserver.
     */
    @Deprecated
    public static <T> Disposable subscribeWithCache(Observable<HttpResult<T>> observable, final ResultObserver<CacheResult<HttpResult<T>>>
            observer, @Nullable final String cacheKey, @Nullable Type cacheType, @Nullable CachePolicy2 cachePolicy) {
        Disposable disposable = RxHttp.newRequest(observable)
                .setCacheType(cacheType)
                .setCachePolicy(cachePolicy)
                .setCacheKey(cacheKey)
                .setCache(new DataCallback2<HttpResult<T>>() {
                    @Override
                    public void onData(String tag, HttpResult<T> data) {
                        if (observer != null) {
                            CacheResult<HttpResult<T>> cacheResult = new CacheResult<>();
                            cacheResult.setData(data);
                            cacheResult.setFrom(ResultFrom.Disk);
                            cacheResult.setKey(cacheKey);
                            observer.onNext(cacheResult);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, HttpResult<T> data) {
                        if (observer != null) {
                            CacheResult<HttpResult<T>> cacheResult = new CacheResult<>();
                            cacheResult.setData(data);
                            cacheResult.setFrom(ResultFrom.Remote);
                            cacheResult.setKey(cacheKey);
                            observer.onNext(cacheResult);
                        }
                    }

                    @Override
                    public void onError(String tag, Throwable throwable) {
                        if (observer != null) {
                            observer.onError(throwable);
                        }
                    }

                    @Override
                    public boolean isActive() {
                        return true;
                    }
                }).execute();
        observer.onSubscribe(disposable);
        return disposable;
    }

    /**
     * Deprecated twin of the HttpObserver subscribeData, with the same wrapping, the same
     * rejection of HttpResult values and the same null-data error, for a ResultObserver.
     */
    @Deprecated
    public static <T> Disposable subscribeData(Observable<T> observable, final ResultObserver<T> observer) {
        Disposable disposable = RxHttp.newRequest(observable.map(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return wrap((T) o);
            }

            public HttpResult<T> wrap(T data) throws Exception {
                if (data instanceof HttpResult) throw new IllegalArgumentException("Error zip result mustn't be HttpResult!");
                HttpResult<T> result = new HttpResult<>();
                result.status = 1;
                result.data = data;
                return result;
            }
        })).setCache(new RequestCallback2<HttpResult<T>>() {
            @Override
            public void onSuccess(String tag, HttpResult<T> result) {
                if (observer != null) {
                    if (result != null && result.data != null) {
                        observer.onNext(result.data);
                    } else {
                        observer.onError(new RuntimeException("no response or response's data is null！"));
                    }
                }
            }

            @Override
            public void onError(String tag, Throwable throwable) {
                if (observer != null) {
                    observer.onError(throwable);
                }
            }

            @Override
            public boolean isActive() {
                return true;
            }
        }).execute();
        observer.onSubscribe(disposable);
        return disposable;
    }
}
