/*
 * Fetches the detail list for a chosen selection type through one lazily created instance. The
 * caller's URL and query map go to the API call unchanged.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarSelectLevelCarModel extends BaseCarModel<CarModelApi> {
    /**
     * Set by getsInstance on first use; the private constructor leaves that as the only way to get
     * an instance.
     */
    private static CarSelectLevelCarModel sInstance ;
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarSelectLevelCarModel() {
        initialize();
    }
    /**
     * synchronized, so concurrent first calls cannot each build their own instance.
     */
    public static synchronized CarSelectLevelCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarSelectLevelCarModel();
        }
        return sInstance;
    }
    public Disposable getSelectDetailNetData(String tag, String url, RequestListener callback,Map<String, String> paramMap) {
        return HttpRequests.request(tag,apiService.loadSelectTypeDetails(url, paramMap),callback);
    }

}
