/*
 * Base RxJava observer that sends each emitted item to onResult. Any stream error, or any
 * exception thrown by onResult, goes to onFailure. When a DisposableManager is given, the observer
 * hands its subscription to it.
 */
package presenter2;

import android.support.annotation.Nullable;

import io.reactivex.annotations.NonNull;

public abstract class  CallbackObserver<T> extends HttpObserver<T> {

    private DisposableManager listener;

    public CallbackObserver() {

    }

    public CallbackObserver(DisposableManager listener) {
        this.listener = listener;
    }


    public abstract void onResult(@Nullable T t);

    public void onFailure(Throwable e) {

    }

    @Override
    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
        // Without a listener, this class does not keep the disposable anywhere.
        if (listener != null) {
            listener.addAll(d);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        try {

            onResult(t);

        } catch (Throwable throwable) {

            onFailure(throwable);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {

        onFailure(e);
    }

    @Override
    public void onComplete() {

    }
}
