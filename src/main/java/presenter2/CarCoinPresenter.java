/*
 * Loads the car coin detail for the given request parameters and drives the view's loading,
 * content, empty and refresh states. loadCarCoin first sets the loading indicator and then
 * subscribes to AddressRepository.getCoinInfo. Success and failure both end in updateFinished,
 * which picks between refresh complete and refresh failed. Both private helpers return early when
 * the view is detached.
 */
package presenter2;

import android.accounts.NetworkErrorException;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.personalcenter.model.CarCoinInfo;

import java.util.Map;

/**
 * 说明: 车币明细 Presenter
 */
public class CarCoinPresenter extends DisposableManager implements CarCoinContract.CarCoinPresenterContract{
    private CarCoinContract.CarCoinViewContract view;
    private AddressRepository model;

    public CarCoinPresenter(CarCoinContract.CarCoinViewContract view) {
        // The view is stored without a null check, so a null view fails on the first
        // isViewAttached call.
        this.view = view;
        model = new AddressRepository();
    }

    @Override
    public void loadCarCoin(Map<String, Object> params,final boolean showLoading) {
        // showLoading true shows the indicator and false hides it. This runs before the request so
        // the indicator state is set before any callback arrives.
        updateLoading(view,showLoading);
        model.getCoinInfo(params)
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object httpResult) {
                        HttpResult<CarCoinInfo> result = (HttpResult<CarCoinInfo>) httpResult;
                        onCoinResult(result);
                    }

                    private void onCoinResult(HttpResult<CarCoinInfo> result) {
                        if(!view.isViewAttached()) {
                            return;
                        }
                        if(result.isSuccess() && result.data != null){
                            // An empty records list calls showEmpty and then still calls
                            // showCarCoin with the same data, so the view gets both calls.
                            if(CollectionUtils.isEmpty(result.data.getRecords())){
                                view.showEmpty();
                            }
                            view.showCarCoin(result.data,showLoading);
                        }else {
                            view.showLoadError();
                        }
                        // The completion callback is chosen by the response, passed as isSuccess.
                        updateFinished(view,result.isSuccess() && result.data != null);
                    }

                    @Override
                    public void handleError(Throwable error) {
                        // This handler skips the attachment check and calls the view directly;
                        // only updateFinished below checks attachment.
                        if(!NetworkUtils.isNetworkAvailable() || error instanceof NetworkErrorException){
                            view.showNetworkError();
                        }else {
                            view.showLoadError();
                        }
                        error.printStackTrace();
                        updateFinished(view,false);
                    }
                });
    }

    private void updateLoading(CarCoinContract.CarCoinViewContract targetView, boolean isShowLoading){
        // The check reads the field view rather than targetView; both callers pass that same
        // field, so the two refer to one object.
        if(!view.isViewAttached()) {
            return;
        }
        if(isShowLoading){
            targetView.showLoading();
        }else {
            targetView.hideLoading();
        }
    }

    /**
     * isSuccess true leads to showRefreshComplete, and false to showRefreshFailed.
     */
    private void updateFinished(CarCoinContract.CarCoinViewContract targetView, boolean isSuccess){
        if(!view.isViewAttached()) {
            return;
        }
        if (isSuccess){
            targetView.showRefreshComplete();
        }else {
            targetView.showRefreshFailed();
        }
    }
}
