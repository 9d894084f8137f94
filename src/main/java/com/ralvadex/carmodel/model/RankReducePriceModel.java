/*
 * Runs price-cut ranking searches through one shared model instance obtained from getsInstance.
 * Callers either pass a ready parameter map to carReducePrice, or pass each filter value to
 * carReducePriceInit, which builds the map and may route the call through a response cache. Both
 * return the Disposable from HttpRequests so the caller can stop the request.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RankReducePriceModel extends BaseCarModel<CarModelApi> {
    /**
     * Null until the first getsInstance call creates it.
     */
    private static RankReducePriceModel sInstance;

    private RankReducePriceModel() {
        initialize();
    }

    /**
     * Synchronized so two threads that both see null cannot each build an instance.
     */
    public static synchronized RankReducePriceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankReducePriceModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carReducePrice(String tag,
                                     String url,
                                     Map<String, String> params,
                                     RequestListener listener) {
        return HttpRequests.request(tag, apiService
                .searchReducePrice(url, params), listener);
    }

    public Disposable carReducePriceInit(String tag,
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
        // The nation argument goes out under the key manu and sort under size, so the server sees
        // these names, not the parameter names.
        params.put("manu", nation);
        params.put("size", sort);
        params.put("pageIndex", pageIndex);
        Observable<HttpResult<CarReducePriceSearchBean>> observable =
                apiService.searchReducePrice(url, params.getValues());
        // When caching, the key comes from the url plus this same params object, and the empty
        // TypeToken subclass keeps the generic type HttpResult<CarReducePriceSearchBean>, which
        // erasure would drop, so cached data can be read back as that type.
        if (isCache) {
            return HttpRequests.requestWithCache(tag, observable, listener
                    , RequestSigner.sign(url, params)
                    , new TypeToken<HttpResult<CarReducePriceSearchBean>>() {
                    }.getType(), CachePolicy.getDefaultPolicy());
        } else {
            return HttpRequests.request(tag, observable, listener);
        }
    }
}
