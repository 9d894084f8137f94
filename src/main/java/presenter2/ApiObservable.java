/*
 * Abstract RxJava Observable whose request method subscribes to itself on the main scheduler and
 * forwards each emitted value and any error to a ResultCallback, along with the caller's tag.
 */
package presenter2;

import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiObservable<T> extends Observable<T> {
    public void request(final String tag, final ResultCallback<T> callback) {
        // The Disposable from onSubscribe is not kept, so nothing here can cancel the request once
        // it starts.
        observeOn(MainScheduler.get()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(T t) {
                callback.onResult(tag, t);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(tag, e);

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
