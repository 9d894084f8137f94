/*
 * Runs car safety ranking searches through one lazily built, shared model instance.
 * carSafetySearch sends a caller-built map as is, while carSafetySearchInit assembles the map from
 * separate filter values and, when isCache is true, uses HttpRequests.requestWithCache instead of
 * a plain request. Each method returns the Disposable of the request it starts.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RankSafetyModel extends BaseCarModel<CarModelApi> {
    /**
     * Set once by getsInstance and then reused by every later call.
     */
    private static RankSafetyModel sInstance;

    private RankSafetyModel() {
        // The constructor is private, so initialize runs before any search method on this instance
        // can use apiService.
        initialize();
    }

    public static synchronized RankSafetyModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankSafetyModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    public Disposable carSafetySearch(String tag,
                                      String url,
                                      Map<String, String> params,
                                      RequestListener listener) {
        // No cache lookup here; the map reaches searchCarSafety unchanged.
        return HttpRequests.request(tag, apiService
                .searchCarSafety(url, params), listener);
    }

    public Disposable carSafetySearchInit(String tag,
                                      String url,
                                      String cityId,
                                      String priceRange,
                                      String level,
                                      String energy,
                                      String nation,
                                      String sort,
                                      String pageIndex,
                                      RequestListener listener, boolean isCache) {

        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        // Key names differ from argument names: nation is sent as manu and sort as size.
        params.put("manu", nation);
        params.put("size", sort);
        params.put("pageIndex", pageIndex);
        Observable<HttpResult<CarSafetySearchBean>> observable =
                apiService.searchCarSafety(url, params.getValues());
        // The cache key is signed from the url and the same params object sent to the server; the
        // TypeToken subclass keeps the generic type HttpResult<CarSafetySearchBean> at runtime so
        // cached data can be read back as that type.
        if (isCache) {
            return HttpRequests.requestWithCache(tag, observable, listener
                    , RequestSigner.sign(url, params)
                    , new TypeToken<HttpResult<CarSafetySearchBean>>() {
                    }.getType(), CachePolicy.getDefaultPolicy());
        } else {
            return HttpRequests.request(tag, observable, listener);
        }
    }
}
