/*
 * Loads parameter data for a serial or a single car, and official web info, through the shared
 * CompleteParamsModel, each call tagged by the caller's request tag. Both parameter loaders hit
 * the same URL and add the city from AppInfoUtils.getPrimaryConfig(). A loading flag is kept for
 * callers and changes only through setLoading.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.PresenterProvider;
import com.ralvadex.carmodel.params.model.CompleteParamsModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;

public class SerialParamPresenter extends BasePresenter<PresenterProvider> {
    public CompleteParamsModel paramsModel;
    /**
     * No request method here sets or clears this; only setLoading does.
     */
    private boolean loading = false;

    public SerialParamPresenter(PresenterProvider view) {
        super(view);
        paramsModel = CompleteParamsModel.getsInstance();
    }

    /**
     * productId goes out as serialId, together with the sale status.
     */
    public void loadDetailedParam(String requestTag, String productId, String saleSatus) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", productId);
        params.put(RequestKeys.saleStatus, saleSatus);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        addDisposable(paramsModel.getDetailedParam(requestTag, ApiUrls4.parameterDetailUrl, params.getValues(), view));
    }

    /**
     * Same request, keyed by carId and without a sale status.
     */
    public void loadCarParam(String requestTag, String productId) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", productId);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        addDisposable(paramsModel.getDetailedParam(requestTag, ApiUrls4.parameterDetailUrl, params.getValues(), view));
    }

    /**
     * Passes only the tag: no view is handed over and nothing is added to addDisposable.
     */
    public void loadSerialData(String requestTag) {
        paramsModel.getSerialDataBySerialId(requestTag);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadOfficialWeb(String requestTag, String productId) {
        addDisposable(paramsModel.getOfficialWebBySerialId(requestTag, productId, view));
    }
}
