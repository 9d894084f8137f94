package presenter2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer of a request: each item goes to onResult and an error to onFailure, which ignores
 * it unless overridden.
 */
public abstract class HttpObserver<T> implements Observer<T> {
    private BasePresenter3 disposables;

    public HttpObserver() {
    }

    /**
     * The subscription is added to the holder, so clearing the holder ends it.
     */
    public HttpObserver(BasePresenter3 disposables) {
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.addAll(d);
        }
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResult(T result);

    public void onFailure(Throwable t) {
    }
}
