package presenter2;

/**
 * Ignores null or empty arguments instead of passing them to
 * {@link BasePresenter3}.
 */
public class SafeDisposableContainer extends BasePresenter3 {

    @Override
    public void addDisposables(io.reactivex.disposables.Disposable... disposables) {
        // A call with no arguments arrives here as an empty array, not null.
        if (disposables != null && disposables.length > 0) {
            super.addDisposables(disposables);
        }
    }

    /**
     * Cancels every request held.
     */
    public void dispose() {
        clear();
    }
}
