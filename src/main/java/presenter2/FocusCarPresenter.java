/*
 * Sends a car serial id to CarCollectionApi and reports the outcome to a FocusCarCallback.
 * loadFocusCars calls addFavouriteSerial and refreshFocusCars calls removeFavouriteSerial; both
 * handle the response the same way, passing result.data to onFocusCarLoaded when the server
 * reports success.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.collection.model.FocusCar;

public class FocusCarPresenter extends BasePresenter3 implements FocusCarCallbacks.FocusCarPresenter {

    /**
     * One api object serves both requests for the life of the presenter.
     */
    private final CarCollectionApi focusCarApi;

    public FocusCarPresenter() {
        focusCarApi = new CarCollectionApi();
    }

    public void release() {

    }

    @Override
    public void loadFocusCars(int serialId, final FocusCarCallbacks.FocusCarCallback callback) {
        this.focusCarApi.addFavouriteSerial(serialId)
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void handleSuccess(Object object) {
                        handleFocusCarResult((HttpResult<FocusCar>) object);
                    }

                    public void handleFocusCarResult(HttpResult<FocusCar> result) {
                        if (result.isSuccess()) {
                            callback.onFocusCarLoaded(result.data);
                        } else {
                            // A reply that reports failure gives onFocusCarFailed a null
                            // throwable, which tells it apart from a transport error, where
                            // handleError passes the exception.
                            callback.onFocusCarFailed(null);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onFocusCarFailed(throwable);
                    }
                });
    }

    @Override
    public void refreshFocusCars(int serialId, final FocusCarCallbacks.FocusCarCallback callback) {
        this.focusCarApi.removeFavouriteSerial(serialId)
                .subscribe(new ResultObserver(this) {
                    @Override
                    public void handleSuccess(Object object) {
                        handleFocusCarResult((HttpResult<FocusCar>) object);
                    }

                    public void handleFocusCarResult(HttpResult<FocusCar> result) {
                        if (result.isSuccess()) {
                            // Same handling as loadFocusCars: success passes the data on, a failed
                            // reply sends null, an error sends the throwable.
                            callback.onFocusCarLoaded(result.data);
                        } else {
                            callback.onFocusCarFailed(null);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onFocusCarFailed(throwable);
                    }
                });
    }
}
