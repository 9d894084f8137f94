// Adapter for RxJava 2's io.reactivex.Observable (served: io.reactivex.rxjava2:rxjava), under the
// scrambled name that the code uses. Each scrambled member hands on to the real operator named in
// its comment; every result is again an O000Oo0, so scrambled chains go on.
package io.reactivex;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public abstract class O000Oo0<T> extends Observable<T> {

    private static <T> O000Oo0<T> adapt(final ObservableSource<T> source) {
        if (source instanceof O000Oo0) {
            return (O000Oo0<T>) source;
        }
        return new O000Oo0<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    /** just(item) */
    public static <T> O000Oo0<T> O000000o(T item) {
        return adapt(Observable.just(item));
    }

    /** create(source) */
    public static <T> O000Oo0<T> O000000o(ObservableOnSubscribe<T> source) {
        return adapt(Observable.create(source));
    }

    /** empty() */
    public static <T> O000Oo0<T> O00000Oo() {
        return adapt(Observable.<T>empty());
    }

    /** timer(delay, unit) */
    public static O000Oo0<Long> O00000Oo(long delay, TimeUnit unit) {
        return adapt(Observable.timer(delay, unit));
    }

    /** zip(source1, source2, zipper) */
    public static <T1, T2, R> O000Oo0<R> O00000Oo(ObservableSource<? extends T1> source1,
                                                 ObservableSource<? extends T2> source2,
                                                 BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return adapt(Observable.zip(source1, source2, zipper));
    }

    /** zip(source1, source2, source3, zipper) */
    public static <T1, T2, T3, R> O000Oo0<R> O00000Oo(ObservableSource<? extends T1> source1,
                                                     ObservableSource<? extends T2> source2,
                                                     ObservableSource<? extends T3> source3,
                                                     Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return adapt(Observable.zip(source1, source2, source3, zipper));
    }

    /** merge(source1, source2) */
    public static <T> O000Oo0<T> O00000o0(ObservableSource<? extends T> source1,
                                         ObservableSource<? extends T> source2) {
        return adapt(Observable.<T>merge(source1, source2));
    }

    /** merge(source1, source2, source3) */
    public static <T> O000Oo0<T> O00000o0(ObservableSource<? extends T> source1,
                                         ObservableSource<? extends T> source2,
                                         ObservableSource<? extends T> source3) {
        return adapt(Observable.<T>merge(source1, source2, source3));
    }

    /** merge(source1, source2, source3, source4) */
    public static <T> O000Oo0<T> O00000o0(ObservableSource<? extends T> source1,
                                         ObservableSource<? extends T> source2,
                                         ObservableSource<? extends T> source3,
                                         ObservableSource<? extends T> source4) {
        return adapt(Observable.<T>merge(source1, source2, source3, source4));
    }

    /** fromIterable(source) */
    public static <T> O000Oo0<T> O00000oO(Iterable<? extends T> source) {
        return adapt(Observable.<T>fromIterable(source));
    }

    /** observeOn(scheduler) */
    public final O000Oo0<T> O000000o(Scheduler scheduler) {
        return adapt(observeOn(scheduler));
    }

    /** compose(composer) */
    public final <R> O000Oo0<R> O000000o(ObservableTransformer<? super T, ? extends R> composer) {
        return adapt(this.<R>compose(composer));
    }

    /** subscribeOn(scheduler) */
    public final O000Oo0<T> O00000o0(Scheduler scheduler) {
        return adapt(subscribeOn(scheduler));
    }

    /** filter(predicate) */
    public final O000Oo0<T> O00000o0(Predicate<? super T> predicate) {
        return adapt(filter(predicate));
    }

    /** subscribe(onNext) */
    public final Disposable O00000Oo(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }

    /** subscribe(onNext, onError) */
    public final Disposable O00000Oo(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribe(onNext, onError, onComplete) */
    public final Disposable O00000Oo(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    /** doOnError(onError) */
    public final O000Oo0<T> O00000oo(Consumer<? super Throwable> onError) {
        return adapt(doOnError(onError));
    }

    /** doOnNext(onNext) */
    public final O000Oo0<T> O0000O0o(Consumer<? super T> onNext) {
        return adapt(doOnNext(onNext));
    }

    /** flatMap(mapper) */
    public final <R> O000Oo0<R> O0000Oo(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return adapt(this.<R>flatMap(mapper));
    }

    /** forEach(onNext) */
    public final Disposable O0000Oo(Consumer<? super T> onNext) {
        return forEach(onNext);
    }

    /** map(mapper) */
    public final <R> O000Oo0<R> O0000o0o(Function<? super T, ? extends R> mapper) {
        return adapt(this.<R>map(mapper));
    }

    /** timeout(timeout, unit) */
    public final O000Oo0<T> O0000o0o(long timeout, TimeUnit unit) {
        return adapt(timeout(timeout, unit));
    }

    /** timeout(timeout, unit, scheduler) */
    public final O000Oo0<T> O0000o0o(long timeout, TimeUnit unit, Scheduler scheduler) {
        return adapt(timeout(timeout, unit, scheduler));
    }

    /** toList(), as an observable of the one list */
    public final O000Oo0<java.util.List<T>> O000OO() {
        return adapt(toList().toObservable());
    }

    /** onErrorReturn(valueSupplier) */
    public final O000Oo0<T> O0000oO0(Function<? super Throwable, ? extends T> valueSupplier) {
        return adapt(onErrorReturn(valueSupplier));
    }
}
