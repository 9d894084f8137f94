/*
 * Fetches home-page header text for three sections, a price-reduction list and nearby dealers
 * through one lazily created shared instance. The three header methods share one body: each sends
 * downloadName and classifyName to loadAppVersionText and caches the string result under
 * cacheThenNetwork, keyed by classifyName, downloadName and functionName joined together. The
 * other two methods go straight through HttpRequests.request without a cache.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.LocationHelper;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

public class HomeHeaderModel extends BaseCarModel<CarModelApi> {
    private static HomeHeaderModel sInstance;

    private HomeHeaderModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation, so every caller shares one instance and its apiService.
     */
    public static synchronized HomeHeaderModel getsInstance() {
        if (sInstance == null) {
            sInstance = new HomeHeaderModel();
        }
        return sInstance;
    }


    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * functionName only feeds the cache key: classifyName "a", downloadName "b" and functionName
     * "c" give the key "abc". downloadName is also the first HttpRequests argument and the first
     * service argument.
     */
    public Disposable getHomeLuxuryHeaderData(String downloadName, String classifyName, String functionName, RequestListener listener) {
        return HttpRequests.requestWithCache(downloadName, apiService.loadAppVersionText(downloadName, classifyName), listener,
                classifyName + downloadName + functionName, new TypeToken<HttpResult<String>>() {
                }.getType(), CachePolicy.cacheThenNetwork());
    }

    public Disposable getHomeNewEnergyHeaderData(String downloadName, String classifyName, String functionName, RequestListener listener) {
        return HttpRequests.requestWithCache(downloadName, apiService.loadAppVersionText(downloadName, classifyName), listener,
                classifyName + downloadName + functionName, new TypeToken<HttpResult<String>>() {
                }.getType(), CachePolicy.cacheThenNetwork());

    }

    public Disposable getHomeNewCarHeaderData(String downloadName, String classifyName, String functionName, RequestListener listener) {
        return HttpRequests.requestWithCache(downloadName, apiService.loadAppVersionText(downloadName, classifyName), listener,
                classifyName + downloadName + functionName, new TypeToken<HttpResult<String>>() {
                }.getType(), CachePolicy.cacheThenNetwork());
    }

    /**
     * Passes cityId, serialIds and productId straight to the service; url only reaches
     * HttpRequests.
     */
    public Disposable getPriceReduceList(String url, String cityId, String serialIds, String productId, RequestListener requestListener) {
        return HttpRequests.request(url, apiService.loadHomePriceReduce(cityId, serialIds, productId), requestListener);
    }

    /**
     * Builds the dealer query from city, serialType under the master-id key, serial ids, appPv,
     * coordinates and paging; dn reaches HttpRequests while downloadName is handed to
     * loadNearDealers.
     */
    public Disposable getNearBuyList(String dn, String downloadName, String cityId, String serialType, String serialIds, String appPv, int pageSize, int pageindex
            , RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put(ParamKeys.masterIdCamel, serialType);
        params.put(ParamKeys.serialIdsCamel, serialIds);
        params.put(ParamKeys.appPvCamel, appPv);
        // Real coordinates are read only when location permission is granted; otherwise fixed
        // longitude 116.40 and latitude 39.90 are sent, so the query always carries both keys.
        if (LocationPermissionChecker.hasLocationPermission()) {
            params.put("longitude", LocationHelper.getLongitude());
            params.put("latitude", LocationHelper.getLatitude());
        } else {
            params.put("longitude", 116.40);
            params.put("latitude", 39.90);
        }
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageindex);
        return HttpRequests.request(dn, apiService.loadNearDealers(downloadName, params.getValues()), requestListener);
    }
}
