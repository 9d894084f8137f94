/*
 * Wraps an upstream Observable of converted responses and interprets HttpResult values. A
 * successful result is passed on after HttpResultCallback is notified. A failed result notifies
 * the callback and becomes an APIRuntimeError. Upstream errors are reported to the callback and
 * rewrapped, and parse errors stay separate from other failures. The failed flag links onNext to
 * the terminal callbacks, so a downstream that already got onError from a failed result gets no
 * second terminal event.
 */
package com.ralvadex.libcommon.net.retrofit2;

import presenter2.ErrorReporter;
import presenter2.ApiObservable;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.drarono.library.ylog.YLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

public class HttpResultObservable<T> extends ApiObservable<T> {

    private Observable<T> upstream;
    private retrofit2.Call call;

    public HttpResultObservable(Observable<T> upstream, retrofit2.Call call) {
        this.upstream = upstream;
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        upstream.subscribe(new HttpResultObserver<>(observer, call));
    }


    private static class HttpResultObserver<R> implements Observer<R> {

        private final Observer<? super R> downstream;
        private retrofit2.Call call;
        private boolean failed;

        HttpResultObserver(Observer<? super R> downstream, retrofit2.Call call) {
            this.downstream = downstream;
            this.call = call;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(R response) {

            // Values that are not HttpResult go through unchanged.
            if (!(response instanceof HttpResult)) {
                downstream.onNext(response);
                return;
            }

            HttpResult httpResult = (HttpResult) response;

            if (httpResult.isSuccess()) {

                try {
                    // Errors from the callback are printed and swallowed, so the result still
                    // reaches downstream.
                    HttpResultCallback.INSTANCE.onSuccess(call, httpResult);
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                downstream.onNext(response);
            } else {

                // Set before the error goes out, so that upstream's following onComplete is
                // suppressed.
                failed = true;
                // 处理公共错误
                try {
                    HttpResultCallback.INSTANCE.onFailure(call, httpResult);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    // The error carries the server's message, its status and the raw JSON text of
                    // the body.
                    YCCallAdapter.APIRuntimeError exception = new YCCallAdapter.APIRuntimeError(httpResult.message, httpResult.status, httpResult.originJsonString);
                    downstream.onError(exception);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    ErrorReporter.onError(t);
                }
            }
        }

        @Override
        public void onComplete() {
            if (!failed) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!failed) {

                RuntimeException runtimeException;
                // ParseError comes from the Gson converter when a body could not be read, and it
                // is kept as a distinct ParseRunTimeError. Any other throwable is wrapped in a
                // plain RuntimeException.
                if (t instanceof YCGsonConverterFactory.ParseError) {
                    YCGsonConverterFactory.ParseError parseError = (YCGsonConverterFactory.ParseError) t;
                    runtimeException = new YCCallAdapter.ParseRunTimeError(parseError, t.getCause());
                } else {
                    runtimeException = new RuntimeException("连接服务器失败", t);
                }
                try {
                    // The callback gets the original throwable, while downstream gets the wrapped
                    // one.
                    HttpResultCallback.INSTANCE.onError(call, t);

                    downstream.onError(runtimeException);
                } catch (Throwable inner) {
                    YLog.error(inner);
                }
            } else {
                // An upstream error that arrives after a failed result has already ended
                // downstream is reported, not forwarded.
                AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                assertionError.initCause(t);
                ErrorReporter.onError(assertionError);
            }
        }
    }
}
