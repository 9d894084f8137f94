package presenter2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each item to handleSuccess and the error to handleError. Subclasses that
 * keep the Disposable override onSubscribe.
 */
public abstract class ResultObserver<T> implements Observer<T> {
    private BasePresenter3 disposables;

    public ResultObserver() {
    }

    /**
     * The subscription is added to the holder, so clearing the holder ends it.
     */
    public ResultObserver(BasePresenter3 disposables) {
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
        handleSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void handleSuccess(T t);

    public abstract void handleError(Throwable e);
}
