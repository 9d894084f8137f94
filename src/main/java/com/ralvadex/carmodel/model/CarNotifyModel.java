/*
 * Sends price-drop notification requests for a car series or a single car: subscribe, unsubscribe
 * and status check. Each method builds a RequestParams2 with the series ID and source, adds carId
 * only when source is not 0, and passes the matching CarModelApi call to HttpRequests.request
 * under the given tag, returning its Disposable. The instance is a lazily created singleton whose
 * constructor runs initialize() before any request can be made.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.ApiUrls4;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class CarNotifyModel extends BaseCarModel<CarModelApi> {
    private static CarNotifyModel sInstance;

    private CarNotifyModel() {
        initialize();
    }

    /**
     * Synchronized so that two threads calling at once cannot each create their own instance.
     */
    public synchronized static CarNotifyModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarNotifyModel();
        }
        return sInstance;
    }
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 添加“车型降价通知我”
     * @param serialId 车系ID
     * @param carId 车型ID，source 为 0 时不传
     * @param source 通知来源
     */
    public Disposable addNotifyCar(String tag, String serialId, String carId, int source, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", source);
        // The city sent on subscribe and unsubscribe comes from AppInfoUtils.getPrimaryConfig(),
        // not from the caller.
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        if (source != 0) {
            params.put("carId", carId);
        }
        return HttpRequests.request(tag, apiService.checkResubscribe(ApiUrls4.remindSubscribeUrl, params.getValues()), requestListener);
    }

    /**
     * Same parameters as addNotifyCar.
     */
    public Disposable deleteNotifyCar(String tag, String serialId, String carId, int source, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", source);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        if (source != 0) {
            params.put("carId", carId);
        }
        return HttpRequests.request(tag, apiService.setReduceNotify(ApiUrls4.remindUnsubscribeUrl, params.getValues()), requestListener);
    }

    /**
     * Unlike subscribe and unsubscribe, the status check sends no cityId.
     */
    public Disposable getNotifyCar(String tag, String serialId, String carId, int source, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("source", source);
        if (source != 0) {
            params.put("carId", carId);
        }
        return HttpRequests.request(tag, apiService.loadReduceNotify(ApiUrls4.remindSubscribeStatusUrl, params.getValues()), requestListener);
    }
}
