/*
 * Shared singleton that loads AR car series for the configured city, cached with the default
 * policy. The app version and AppInfoUtils.getPrimaryConfig() value go both into the request and
 * into the cache key, so each city and version combination is stored separately.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.carmodel.bean.database.CarModelArResponseBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

public class NewCarFiltrateModel extends BaseCarModel<CarModelApi> {

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private NewCarFiltrateModel() {
        initialize();
    }

    private static NewCarFiltrateModel sInstance;

    /**
     * Lazily creates one instance under the class lock.
     */
    public synchronized static NewCarFiltrateModel getsInstance() {
        if (sInstance == null) {
            sInstance = new NewCarFiltrateModel();
        }
        return sInstance;
    }

    public Disposable getArList(String tag, CarModelView callback) {
        RequestParams2 params = new RequestParams2();
        params.put("ver", DeviceInfo.getInstance().getVersionName());
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        // The cache key is signed from the endpoint URL and the same params object sent in the
        // request, so key and request always describe the same query.
        Disposable disposable = HttpRequests.requestWithCache(tag,
                apiService.loadModelAr(ApiUrls4.arCarSerialsUrl, params.getValues()), callback,
                RequestSigner.generateCacheKey(ApiUrls4.arCarSerialsUrl, params),
                new TypeToken<HttpResult<CarModelArResponseBean>>() {
                }.getType(), CachePolicy.getDefaultPolicy());
        return disposable;
    }
}
