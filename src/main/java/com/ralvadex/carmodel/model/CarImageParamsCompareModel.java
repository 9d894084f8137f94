/*
 * Requests image-parameter comparison data from the endpoint the caller passes and hands the
 * observable, tag and view to HttpRequests.request, using one lazily created shared instance.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarImageParamsCompareModel extends BaseCarModel<CarModelApi> {

    private static CarImageParamsCompareModel sInstance;


    private CarImageParamsCompareModel() {
        initialize();
    }

    /**
     * synchronized makes the null check and the creation atomic.
     */
    public static synchronized CarImageParamsCompareModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarImageParamsCompareModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getCarPhotoContrast(String tag, String url, Map<String, String> params, CarModelView view) {
        // No cache is used; every call goes to the network through the plain request path.
        Observable observable = apiService.loadImageParamsCompare(url, params);
        return HttpRequests.request(tag, observable, view);
    }

}
