/*
 * Presenter base that adds an empty refresh hook and its own lazily created CompositeDisposable.
 * addDisposable creates the container on first use and skips null entries; dispose clears it and
 * does nothing before any addDisposable call.
 */
package presenter2;

import com.ralvadex.news.base.Refreshable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter2 extends BasePresenter3 implements Refreshable {

    private CompositeDisposable disposables;

    // 仅在传入非空数组时交给父类处理
    @Override
    public void addAll(Disposable... disposables) {
        if (disposables != null && disposables.length > 0) {
            super.addAll(disposables);
        }
    }

    @Override
    public void refresh() {
    }

    public void dispose() {
        if (disposables != null) {
            // CompositeDisposable.clear disposes the held items but leaves the container usable,
            // so later addDisposable calls still work.
            disposables.clear();
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

}
