/*
 * Shared singleton that loads new-car market data: a month list cached under a key made from the
 * path argument and tag, a page of cars from a caller-built map without caching, and a first page
 * built from fixed fields and cached by a signed key. The first-page call also drives a Loading
 * widget, starting it only when no cached copy exists.
 */
package com.ralvadex.carmodel.model;

import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.bean.MarketNewCarMonthBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MarketNewCarModel extends BaseCarModel<CarModelApi> {

    private MarketNewCarModel() {
        initialize();
    }

    private static MarketNewCarModel sInstance;

    /**
     * Lazily creates the single instance; synchronized so two threads calling at once cannot
     * create two.
     */
    public synchronized static MarketNewCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new MarketNewCarModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }


    public Disposable marketNewCarMonth(String tag, String toBytes, CarModelView callback) {
        // The cache key is simply toBytes followed by tag, so the same path under a different tag
        // is cached separately.
        return HttpRequests.requestWithCache(tag, apiService.loadMarketNewCarMonths(toBytes), callback, toBytes + tag, new TypeToken<HttpResult<List<MarketNewCarMonthBean>>>() {
        }.getType(), CachePolicy.getDefaultPolicy());
    }

    public Disposable marketNewCarList(String tag, String toBytes, Map<String, String> param, CarModelView callback) {
        return HttpRequests.request(tag, apiService.loadMarketNewCars(toBytes, param), callback);
    }

    public Disposable marketNewCarListInit(String tag, String toBytes, String month, String annual_interest_id, String pagesize, String pageIndex, CarModelView callback, Loading loading) {
        RequestParams2 params = new RequestParams2();
        // The month argument is sent under the year key and annual_interest_id under the month
        // key.
        params.put("year", month);
        params.put("month", annual_interest_id);
        params.put("pagesize", pagesize);
        params.put("pageindex", pageIndex);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());

        Observable<HttpResult<MarketNewCarListBean>> observable = apiService.loadMarketNewCars(toBytes, params.getValues());

        String key = RequestSigner.generateCacheKey(toBytes, params);
        Type type = new TypeToken<HttpResult<MarketNewCarListBean>>() {
        }.getType();

        // Checks the cache with the same key later passed to requestWithCache, so the loading
        // indicator starts only when no cached copy exists for this exact set of parameters.
        if (!RxCacheProvider.getInstance().hasCache(key)) {
            loading.setStatus(Loading.Status.START);
        }
        Disposable disposable = HttpRequests.requestWithCache(tag, observable, callback, key, type, CachePolicy.getDefaultPolicy());

        return disposable;

    }
}
