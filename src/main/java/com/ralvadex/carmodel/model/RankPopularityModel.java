/*
 * Shared singleton for a popularity ranking search, shaped like the appraisal model but calling
 * searchCarPopular. carPopularSearch forwards a caller-built map with no cache;
 * carPopularSearchInit builds the filters itself and caches the response under a key signed from
 * the path and those filters.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RankPopularityModel extends BaseCarModel<CarModelApi> {

    private RankPopularityModel() {
        initialize();
    }

    private static RankPopularityModel sInstance;

    public synchronized static RankPopularityModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankPopularityModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carPopularSearch(String tag, String toBytes, Map<String, String> params, CarModelView callback) {
        return HttpRequests.request(tag, apiService.searchCarPopular(toBytes, params), callback);
    }

    public Disposable carPopularSearchInit(String tag, String toBytes, String priceRange, String level, String energy, String manuId, String pageSize, String appVer, CarModelView callback) {
        RequestParams2 params = new RequestParams2();
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manuId);
        // Page size goes under size and the appVer argument under pageIndex; no app version field
        // is added here.
        params.put("size", pageSize);
        params.put("pageIndex", appVer);
        // Key and request share the same params, so each filter and page combination gets its own
        // cache entry, parsed as CarPopularSearchBean.
        Disposable disposable = HttpRequests.requestWithCache(tag, apiService.searchCarPopular(toBytes, params.getValues()), callback,
                RequestSigner.generateCacheKey(toBytes, params), new TypeToken<HttpResult<CarPopularSearchBean>>() {
                }.getType(), CachePolicy.getDefaultPolicy());
        return disposable;
    }

}
