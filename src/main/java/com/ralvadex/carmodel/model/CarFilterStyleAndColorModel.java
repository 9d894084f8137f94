/*
 * Fetches image-filter conditions and their pick options for model, series or brand pictures. Both
 * methods take the endpoint from the caller and pass the observable, tag and view to
 * HttpRequests.request without caching, through one lazily created shared instance.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarFilterStyleAndColorModel extends BaseCarModel<CarModelApi> {

    private static CarFilterStyleAndColorModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarFilterStyleAndColorModel() {
        initialize();
    }

    /**
     * synchronized keeps creation to one instance across threads.
     */
    public static synchronized CarFilterStyleAndColorModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarFilterStyleAndColorModel();
        }
        return sInstance;
    }

    /**
     * 车型、车系、品牌 相关供选原图（车款，查看车型）
     */
    public Disposable getCarRelatedConditionList(String tag, String url, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadImageFilter(url, params);
        return HttpRequests.request(tag, observable, view);
    }


    public Disposable getCarRelatedConditionByPick(String tag, String url, Map<String, String> params, CarModelView view) {
        // Same shape as getCarRelatedConditionList, but the response is loaded through
        // loadImageFilterOptions.
        Observable observable = apiService.loadImageFilterOptions(url, params);
        return HttpRequests.request(tag, observable, view);
    }


}
