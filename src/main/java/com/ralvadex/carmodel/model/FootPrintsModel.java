/*
 * Loads footprint records through CarModelApi, with an optional cached copy; one lazily created
 * instance is shared through getsInstance.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.FootPrintsBean;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class FootPrintsModel extends BaseCarModel<CarModelApi> {
    private static FootPrintsModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private FootPrintsModel() {
        initialize();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FootPrintsModel getsInstance() {
        if (sInstance == null) {
            sInstance = new FootPrintsModel();
        }
        return sInstance;
    }

    /**
     * RequestSigner builds the cache key from the fixed footprint endpoint and mapParams. isCache
     * true picks cacheThenNetwork and false picks networkOnly. The TypeToken tells the cache layer
     * to read entries back as HttpResult of a FootPrintsBean list.
     */
    public Disposable getFootData(String url, Map<String, String> mapParams, RequestListener requestListener, boolean isCache) {
        return HttpRequests.requestWithCache(url, apiService.loadFootPrints(ApiUrls4.carFootPrintsUrl, mapParams),
                requestListener, RequestSigner.buildCacheKey(ApiUrls4.carFootPrintsUrl, mapParams),
                new TypeToken<HttpResult<List<FootPrintsBean>>>() {
                }.getType(), isCache ? CachePolicy.cacheThenNetwork() : CachePolicy.networkOnly());
    }
}
