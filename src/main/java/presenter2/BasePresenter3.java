/*
 * Collects subscriptions in one CompositeDisposable. Both add methods put subscriptions into it.
 * Clear disposes every held subscription and leaves the container usable for later additions.
 */
package presenter2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter3 {
	private CompositeDisposable compositeDisposable = new CompositeDisposable();


	public void addAll(Disposable... disposables) {
		compositeDisposable.addAll(disposables);
	}



	public void addDisposables(Disposable... disposables) {
		addAll(disposables);
	}

	public void clear() {
		compositeDisposable.clear();
	}
}
