/*
 * Ignores a null array passed to addAll instead of handing it to the parent.
 */
package presenter2;

import io.reactivex.disposables.Disposable;

public class SafeDisposeBag extends DisposableManager {

    @Override
    public void addAll(Disposable... disposable) {
        if (disposable == null) {
            return;
        }
        super.addAll(disposable);
    }
}
