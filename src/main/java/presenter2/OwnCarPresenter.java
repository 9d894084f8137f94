/*
 * Loads violation data for an owned car, deletes a car card, and through removeCar sets a car as
 * the default owner card, reporting outcomes through the view, toasts and EventBus. Delete success
 * posts a DeleteEvent and removeCar success posts a CountHolder, each carrying the car id for
 * subscribers outside this class. Each request observer is constructed with this presenter, a
 * DisposableManager. deleteCar and removeCar share one flow: skip id -1, show loading, then hide
 * loading in whichever callback runs while the view is active.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.model.CarViolation;
import com.ralvadex.personalcenter.tools.ErrorReporter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OwnCarPresenter  extends DisposableManager implements OwnCarContract.Presenter{
    private PersonalCenterApi repository;
    private OwnCarContract.View2 view;
    public final  int viewType = 3;

    public OwnCarPresenter(OwnCarContract.View2 view) {

        this.repository = new PersonalCenterApi();
        this.view = view;
    }

    @Override
    public void loadViolationData(OwnCar ownCar) {
        repository.getCarViolation(ownCar.getOwnerId()).subscribe(new ResultObserver<CacheResult<HttpResult<CarViolation>>>(this) {
            @Override
            public void handleSuccess(CacheResult<HttpResult<CarViolation>> o) {
                onResult(o);
            }

            public void onResult(CacheResult<HttpResult<CarViolation>> carLimitResponseCacheResult) {

                // Nothing is shown for an inactive view, a null cache result, a failed response or
                // null data; only a successful result with data reaches setCardServiceData.
                if (!view.isActive() || carLimitResponseCacheResult == null)
                    return;

                HttpResult<CarViolation> carViolationHttpResult = carLimitResponseCacheResult.getData();

                if (carViolationHttpResult.isSuccess()) {
                    if (carViolationHttpResult.data != null) {
                        view.setCardServiceData(carViolationHttpResult.data);
                    }
                }
            }

            @Override
            public void handleError(Throwable t) {
                // Errors are only reported; the view keeps what it had.
                ErrorReporter.report(t);
            }
        });
    }

    @Override
    public void deleteCar(final int carId) {
        // An id of -1 returns before the loading indicator is shown, so no hideLoading is needed.
        if (carId == -1) {
            return;
        }
        view.showLoading();
        repository.deleteCarOwnerCard(carId)
                .subscribe(new ResultObserver<HttpResult<Object>>(this) {
                    @Override
                    public void handleSuccess(HttpResult<Object> o) {
                        onResult(o);
                    }

                    public void onResult(HttpResult<Object> basicResponseHttpResult) {

                        if (!view.isActive())
                            return;

                        view.hideLoading();
                        // The event carries the deleted id so listeners can drop that car.
                        EventBus.getDefault().post(new DeleteEvent(carId));
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_delete_success));
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (!view.isActive())
                            return;

                        view.hideLoading();
                        // For API errors the toast text comes from data.msg in the original
                        // response JSON; if parsing fails it is only logged, and the early return
                        // keeps the generic failure toast from showing as well.
                        if (t instanceof YCCallAdapter.APIRuntimeError) {
                            String originJsonString = ((YCCallAdapter.APIRuntimeError) t).getOriginJsonString();
                            try {
                                JSONObject jsonObject = new JSONObject(originJsonString);
                                JSONObject dataJson = (JSONObject) jsonObject.opt("data");
                                ToastUtils.show(dataJson.optString("msg"));
                            } catch ( Throwable e) {
                                e.printStackTrace();
                            }

                            return;
                        }

                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_net_error_delete_failed));
                    }
                });
    }

    public void clear2() {

    }


    /**
     * Sends setDefaultCarOwner for the id; success posts a CountHolder with the id and shows no
     * toast.
     */
    public void removeCar( final int carId) {

        if (carId == -1) {
            return;
        }
        view.showLoading();
        repository.setDefaultCarOwner(carId)
                .subscribe(new ResultObserver<HttpResult<Object>>(this) {
                    @Override
                    public void handleSuccess(HttpResult<Object> o) {
                        onResult(o);
                    }

                    public void onResult(HttpResult<Object> basicResponseHttpResult) {

                        if (!view.isActive())
                            return;

                        view.hideLoading();
                        EventBus.getDefault().post(new CountHolder(carId));
                    }

                    @Override
                    public void handleError(Throwable t) {
                        if (!view.isActive())
                            return;

                        view.hideLoading();
                        // Failure shows the throwable's own message rather than a fixed string.
                        ToastUtils.show(t.getMessage());
                    }
                });
    }

    /**
     * Inner class, so each instance keeps a reference to its presenter; value is the deleted car's
     * id.
     */
    public class DeleteEvent {
        private final int value;

        public DeleteEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
