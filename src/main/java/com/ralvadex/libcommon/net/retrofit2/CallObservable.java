/*
 * Turns a callback-based YCCall into an RxJava Observable that emits one response and then
 * completes, or else errors. Each subscription creates a CallEmitter, gives it to the observer as
 * its Disposable, and then enqueues the call with the emitter as the callback. Disposing the
 * emitter cancels the call. The static factories also move delivery onto the io scheduler, and one
 * of them adds a timeout.
 */
package com.ralvadex.libcommon.net.retrofit2;

import presenter2.ErrorReporter;
import presenter2.IoScheduler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.TimeUnit;

public class CallObservable<T> extends Observable<T> {

    private final YCCall<T> call;

    private static final int DEFAULT_TIMEOUT_SECONDS = 40;

    public CallObservable(YCCall<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        CallEmitter<T> callEmitter = new CallEmitter<T>(call, observer);
        // onSubscribe must run before enqueue so the observer already holds the Disposable if the
        // callback fires at once.
        observer.onSubscribe(callEmitter);
        call.enqueue(callEmitter);
    }

    public static Observable fromCall(YCCall call) {
        CallObservable<Object> callObservable = new CallObservable<>(call);
        Observable o = callObservable.observeOn(IoScheduler.io());
        return o;
    }

    public static Observable fromCallWithTimeout(YCCall call, int seconds) {
        CallObservable<Object> callObservable = new CallObservable<>(call);
        // If nothing arrives within the given number of seconds, timeout emits a TimeoutException
        // and disposes upstream, which reaches CallEmitter.dispose and cancels the call.
        Observable o = callObservable.timeout(seconds, TimeUnit.SECONDS).observeOn(IoScheduler.io());
        return o;
    }

    private static final class CallEmitter<T> implements YCCall.Callback<T>, Disposable {
        /**
         * Set only once onComplete is reached. A throw after that point goes to ErrorReporter,
         * because the observer has already terminated.
         */
        boolean  completed = false;
        /**
         * Volatile because dispose may run on a different thread from the one that delivers the
         * callbacks.
         */
        private volatile boolean disposed = false;
        private YCCall<T>     call;
        private final Observer<? super T> observer;

        CallEmitter(YCCall<T> call, Observer<? super T> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onSuccess(T response) {
            if (isDisposed()) {
                return;
            }

            try {
                observer.onNext(response);

                // Checked again because the observer may dispose from inside onNext, and it must
                // then get no terminal event.
                if (!isDisposed()) {
                    completed = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                if (completed) {
                    ErrorReporter.onError(t);
                } else if (!isDisposed()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        // Fatal errors are rethrown. Other errors are reported together with the
                        // original failure in a CompositeException.
                        Exceptions.throwIfFatal(inner);
                        ErrorReporter.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (isDisposed()) {
                return;
            }

            try {
                observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                ErrorReporter.onError(new CompositeException(t, inner));
            }
        }
    }
}
