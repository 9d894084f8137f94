/*
 * Adapts an RxJava Observer to ResultHandler by forwarding onNext, onError and onComplete to
 * handleSuccess, handleError and handleComplete. When built with a BasePresenter3, each
 * subscription is added there, so clearing that presenter cancels it.
 */
package presenter2;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements ResultHandler<T>, Observer<T> {


	private final static String TAG = ResultObserver.class.getSimpleName();

	private BasePresenter3 disposables;

	public BaseObserver() {
	}

	public BaseObserver(BasePresenter3 disposables) {
		this.disposables = disposables;
	}


	@Override
	public void onSubscribe(@NonNull Disposable d) {
		// With the no-argument constructor this is null, and subscriptions are not tracked.
		if (disposables != null) {
			disposables.addAll(d);
		}
	}


	@Override
	public void onNext(@NonNull T t) {
		handleSuccess(t);
	}

	@Override
	public void onError(@NonNull Throwable e) {
		handleError(e);
	}

	@Override
	public void onComplete() {
		handleComplete();
	}


	@Override
	public void handleComplete() {

	}
}
