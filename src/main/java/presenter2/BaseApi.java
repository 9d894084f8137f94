/*
 * Base for API wrappers: it builds a Retrofit-style service for the given interface through
 * RxHttp, and offers null-tolerant cancelling of calls and subscriptions.
 */
package presenter2;

import com.ralvadex.libcommon.net.RxHttp;

import io.reactivex.disposables.Disposable;

public abstract class BaseApi<T> {
    protected final T api;

    public BaseApi(Class<T> cls) {
        api = RxHttp.createService(cls);
    }

    public void cancelCall(retrofit2.Call call) {
        if (call != null) {
            call.cancel();
        }
    }

    public void cancelCall(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
