/*
 * Ignores a null or empty array and passes any other array on to DisposableManager.addAll.
 */
package presenter2;

import io.reactivex.disposables.Disposable;

public class DisposableGroup extends DisposableManager {

    @Override
    public void addAll(Disposable... disposable) {
        if (disposable == null || disposable.length < 1) {
            return;
        }
        super.addAll(disposable);
    }
}
