/*
 * Runs tagged HttpResult requests for a CarModelView. A request reports its start, subscribes on
 * the main scheduler, and passes each result's data or the error back to the view. Live
 * subscriptions are kept in a CompositeDisposable and removed once they end. Release disposes the
 * rest and drops the view, after which no callbacks reach it.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RequestManager2<T> {

    private CarModelView listener;
    private CompositeDisposable disposables;

    public RequestManager2(CarModelView listener) {
        this.listener = listener;
    }

    public <T> void request(String tag, Observable<HttpResult<T>> observable) {
        if (listener != null) {
            listener.onRequestStart(tag);
        }
        doRequest(tag, observable);
    }

    private <T> void doRequest(final String tag, Observable<HttpResult<T>> observable) {
        observable.observeOn(MainScheduler.get()).subscribe(new Observer<HttpResult<T>>() {

            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                // Registering here, before any result arrives, lets release dispose a request that
                // is still in flight.
                addDisposable(d);
            }

            @Override
            public void onNext(HttpResult<T> tHttpResult) {
                handleResult(tHttpResult);
            }

            public void handleResult(HttpResult<T> tHttpResult) {
                if (listener != null)
                    listener.onRequestSuccess(tag, tHttpResult.data);
            }

            @Override
            public void onError(Throwable e) {
                // delete removes the entry without disposing it, because the stream has already
                // ended.
                removeDisposable(disposable);
                if (listener != null) {
                    listener.onRequestFail(tag, e);
                }
            }

            @Override
            public void onComplete() {
                removeDisposable(disposable);
            }
        });
    }

    private void addDisposable(Disposable disposable) {
        // Once release has disposed the composite, anything added to it would be disposed at once,
        // so a fresh container is made; requests made after release still run, but their listener
        // is gone.
        if (disposables == null || disposables.isDisposed())
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    private void removeDisposable(Disposable disposable) {
        if (disposables != null && disposable != null) {
            disposables.delete(disposable);
        }
    }
    public void release() {
        if (disposables != null) {
            disposables.dispose();
        }
        if (listener != null) {
            listener = null;
        }
    }

}
