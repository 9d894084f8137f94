package presenter2;

import com.ralvadex.news.base.Refreshable;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.O000000o;

public abstract class BasePresenter2 implements Refreshable {

    /**
     * Created on the first addDisposable call, so it stays null until then and dispose() must
     * check for null.
     */
    private O000000o disposables;

    @Override
    public void refresh() {
    }

    public void dispose() {
        if (disposables != null) {
            disposables.O000000o();
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new O000000o();
        }
        if (disposable != null) {
            disposables.O000000o(disposable);
        }
    }

}
