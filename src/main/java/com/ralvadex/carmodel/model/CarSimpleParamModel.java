/*
 * Wraps three car-parameter calls on CarModelApi. Each one hands a service observable and the
 * caller's listener to HttpRequests.request and returns the Disposable so the caller can cancel
 * it.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.tools.DeviceInfo;

import io.reactivex.disposables.Disposable;

public class CarSimpleParamModel extends BaseCarModel<CarModelApi> {
    public CarSimpleParamModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * The url argument is passed to HttpRequests as given, while the endpoint always comes from
     * ApiUrls4; shouPager goes to the service unchanged.
     */
    public Disposable getSimpleParamList(String url, int shouPager, RequestListener requestListener) {
        return HttpRequests.request(url, apiService.loadSimpleParam(ApiUrls4.carParameterSimpleUrl, shouPager), requestListener);
    }

    /**
     * Sends csId, saleState, app_ver and cityId as one parameter map; app_ver is read from
     * DeviceInfo on every call.
     */
    public Disposable getCarList(String url, RequestListener requestListener, int saleState, String serialId, String cityId) {
        RequestParams2 params = new RequestParams2();
        params.put("csId", serialId);
        params.put("saleState", saleState);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        params.put("cityId", cityId);
        return HttpRequests.request(url, apiService.loadCarInfos(ApiUrls4.carInfoListUrl, params.getValues()), requestListener);
    }


    public Disposable isHaveSimple(String url, int saleState, RequestListener requestListener) {
        return HttpRequests.request(url, apiService.checkSerialFlag(ApiUrls4.carParameterHaveSimpleUrl, saleState), requestListener);
    }
}
