package presenter2;

import io.reactivex.disposables.Disposable;

public class BasePresenter2 extends BasePresenter3 {
    // 仅在传入非空数组时交给父类处理
    @Override
    public void add2(Disposable... disposables) {
        // A call with no arguments passes an empty array, which is skipped here.
        if (disposables != null && disposables.length > 0) {
            super.add2(disposables);
        }
    }
}
