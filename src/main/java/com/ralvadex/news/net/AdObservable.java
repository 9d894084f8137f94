/*
 * Turns a callback-based DataSource2 into an RxJava Observable. Each subscription creates a
 * CallbackEmitter, gives it to the observer as its Disposable, and then starts the source's load.
 * The source's onSuccess becomes onNext followed by onComplete, and its onError becomes onError.
 * Disposing marks the emitter and cancels the source, after which source callbacks are dropped.
 * The static fetch helpers add an observeOn hop to the scheduler from IoScheduler.get() and,
 * optionally, a timeout.
 */
package com.ralvadex.news.net;

import presenter2.ErrorReporter;
import presenter2.IoScheduler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 针对广告Datasource为基础的封装 <br>
 */
public class AdObservable<T> extends Observable<T> {

    private final DataSource2<T> source;
    private static final int TIMEOUT_SECONDS = 40;

    public AdObservable(DataSource2<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // A fresh emitter is created for each subscription, so each subscriber has its own
        // disposed and emitted flags.
        CallbackEmitter<T> emitter = new CallbackEmitter<T>(source, observer);
        // onSubscribe comes before load so the observer can dispose, and so cancel the source,
        // before any result arrives. In the other order, a synchronous source could emit before
        // the observer holds the Disposable.
        observer.onSubscribe(emitter);
        source.load(emitter);
    }

    public static Observable fetch(DataSource2 source) {
        return new AdObservable<>(source)
                .observeOn(IoScheduler.get());
    }

    /**
     * timeout is applied before observeOn. If no item arrives within timeoutInSeconds seconds, the
     * stream fails with a TimeoutException and the upstream is disposed, which calls the source's
     * cancel.
     */
    public static Observable fetchWithTimeout(DataSource2 source, int timeoutInSeconds) {
        return new AdObservable<>(source)
                .timeout(timeoutInSeconds, TimeUnit.SECONDS)
                .observeOn(IoScheduler.get());
    }

    private static final class CallbackEmitter<T> implements
            DataSource2.Callback<T>, Disposable
    {

        /**
         * Marks that onComplete has been reached; the catch block uses it to choose between
         * reporting the throwable and calling onError.
         */
        boolean hasEmitted = false;
        private boolean disposed = false;
        private DataSource2<T> source;
        private final Observer<? super T> observer;

        CallbackEmitter(DataSource2<T> source, Observer<? super T> observer) {
            this.source = source;
            this.observer = observer;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.source.cancel();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void onSuccess(T data) {
            if (!this.isDisposed()) {
                try {
                    this.observer.onNext(data);
                    // Rechecked because the onNext handler may have disposed the subscription, in
                    // which case no onComplete is sent.
                    if (!this.isDisposed()) {
                        this.hasEmitted = true;
                        this.observer.onComplete();
                    }
                } catch (Throwable throwable) {
                    if (this.hasEmitted) {
                        //已经执行过 onComplete 时 不可以再执行 onError 方法 只做上报
                        ErrorReporter.onError(throwable);
                    } else if (!this.isDisposed()) {
                        // Reached when onNext threw before completion, so the failure goes to the
                        // observer. If onError also throws, throwIfFatal rethrows fatal errors and
                        // the rest are reported together as a CompositeException.
                        try {
                            this.observer.onError(throwable);
                        } catch (Throwable inner) {
                            Exceptions.throwIfFatal(inner);
                            ErrorReporter.onError(new CompositeException(new Throwable[]{throwable, inner}));
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            // Errors arriving after disposal are dropped without being reported.
            if (!this.isDisposed()) {
                try {
                    this.observer.onError(error);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    ErrorReporter.onError(new CompositeException(new Throwable[]{error, inner}));
                }
            }
        }

    }

}
