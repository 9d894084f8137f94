/*
 * Serves sales ranking data through one shared, lazily created model instance. getCarSaleMonthList
 * passes an int size along with the url, carSaleSearch sends a caller-built map, and
 * carSaleSearchInit assembles the filters itself and always goes through the response cache.
 * getShareInfo loads share data from the given url. Every method returns the Disposable of the
 * request it starts.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RankSalesModel extends BaseCarModel<CarModelApi> {
    /**
     * Created on the first getsInstance call and reused afterwards.
     */
    private static RankSalesModel sInstance;

    private RankSalesModel() {
        initialize();
    }

    public static synchronized RankSalesModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RankSalesModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getCarSaleMonthList(String tag,
                                          String url,
                                          int size,
                                          RequestListener listener) {
        // The int size is handed to the service as is; no range check happens here.
        return HttpRequests.request(tag,
                apiService.loadStringListBySize(url, size),
                listener);
    }

    public Disposable carSaleSearch(String tag,
                                    String url,
                                    Map<String, String> params,
                                    RequestListener listener) {
        return HttpRequests.request(tag, apiService
                .searchCarSale(url, params), listener);
    }

    /**
     * Unlike the other ranking searches there is no isCache flag: every call here is cached. The
     * month argument is sent under the key date, nation under manu and sort under size.
     */
    public Disposable carSaleSearchInit(String tag,
                                    String url,
                                    String month,
                                    String priceRange,
                                    String level,
                                    String energy,
                                    String nation,
                                    String sort,
                                    String pageIndex,
                                    RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("date", month);
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", nation);
        params.put("size", sort);
        params.put("pageIndex", pageIndex);
        Observable<HttpResult<CarSaleSearchBean>> observable =
                apiService.searchCarSale(url, params.getValues());
        // The cache key is built from the same keys as the request
        params = new RequestParams2();
        // Same keys as the request. Searches for different months with equal filters
        // therefore keep separate cache entries.
        params.put("date", month);
        // Both param objects must carry identical entries; a filter added to the request but not
        // here would be left out of the signed cache key, so results differing only by that filter
        // could collide.
        params.put("priceRange", priceRange);
        params.put("level", level);
        params.put("energy", energy);
        params.put("manu", nation);
        params.put("size", sort);
        params.put("pageIndex", pageIndex);
        // The TypeToken subclass keeps HttpResult<CarSaleSearchBean> past erasure so cached data
        // can be read back as that type.
        return HttpRequests.requestWithCache(tag, observable, listener
                , RequestSigner.sign(url, params)
                , new TypeToken<HttpResult<CarSaleSearchBean>>() {
                }.getType(), CachePolicy.getDefaultPolicy());
    }

    /**
     * Plain request with no parameters beyond the url.
     */
    public Disposable getShareInfo(String tag, String url, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadZtShare(url), listener);
    }
}
