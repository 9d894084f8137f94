/*
 * Fetches a brand list through one lazily created instance per process. The caller supplies the
 * URL and the query map, and both are passed to the API call unchanged.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarSelectBranderModel extends BaseCarModel<CarModelApi> {
    /**
     * Created by getsInstance on first use; the private constructor leaves that as the only way to
     * get an instance.
     */
    private static CarSelectBranderModel sInstance ;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private CarSelectBranderModel() {
        initialize();
    }

    /**
     * synchronized, so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized CarSelectBranderModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarSelectBranderModel();
        }
        return sInstance;
    }

    public Disposable getSelectBranderListNetData(String tag, String url, RequestListener callback, Map<String, String> paramMap) {
        return HttpRequests.request(tag, apiService.loadBrandList(url, paramMap), callback);
    }
}
