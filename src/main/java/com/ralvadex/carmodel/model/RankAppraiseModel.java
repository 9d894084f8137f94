/*
 * Shared singleton for an appraisal ranking search: carPopularSearch sends a caller-built map
 * without caching, while carPopularSearchInit builds the first query itself and caches it under a
 * key signed from the path and parameters. Both call searchCarAppraise with the same toBytes path.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.RequestKeys;

import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RankAppraiseModel extends BaseCarModel<CarModelApi> {

    private RankAppraiseModel() {
        initialize();
    }

    private static RankAppraiseModel sInstance;

    public synchronized static RankAppraiseModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankAppraiseModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable carPopularSearch(String tag, String toBytes, Map<String, String> params, CarModelView callback) {
        return HttpRequests.request(tag, apiService.searchCarAppraise(toBytes, params), callback);
    }

    public Disposable carPopularSearchInit(String tag, String toBytes, String priceRange, String level, String energy, String manuId, String pageSize, String appVer, CarModelView callback) {
        RequestParams2 params = new RequestParams2();
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", manuId);
        params.put("pageSize", pageSize);
        // The app version comes from DeviceInfo, and the appVer argument is sent under
        // RequestKeys.currentPage instead.
        params.put("appVer", DeviceInfo.getInstance().getVersionName());
        params.put(RequestKeys.currentPage, appVer);
        // Because the key covers every parameter, changing any filter or page produces a separate
        // cache entry; the result is parsed as CarAppraiseSearchBean.
        Disposable disposable = HttpRequests.requestWithCache(tag, apiService.searchCarAppraise(toBytes, params.getValues()), callback,
                RequestSigner.generateCacheKey(toBytes, params), new TypeToken<HttpResult<CarAppraiseSearchBean>>() {
                }.getType(), CachePolicy.getDefaultPolicy());
        return disposable;
    }

}
