/*
 * Fetches chart data for one serial id from the ApiUrls4.carPremrateUrl endpoint and hands it to
 * the caller's view; each new instance calls the inherited initialize() in its public constructor.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class KeepValueModel extends BaseCarModel<CarModelApi> {

    public KeepValueModel() {
        super();
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getKeepValueChart(String tag, String serialId,
                                        CarModelView carModelView) {
        Disposable disposable = HttpRequests.request(tag, apiService.loadKeepValue(ApiUrls4.carPremrateUrl, serialId), carModelView);
        return disposable;
    }
}
