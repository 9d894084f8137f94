/*
 * Builds the network requests for dealer, seller, vendor-list, promotion, red-packet, trim head,
 * price-chart, clue-config and minimum-price data, and hands each observable to HttpRequests along
 * with a tag and the CarModelView that receives the result. One shared instance comes from
 * getsInstance, and every request goes through the inherited apiService, whose interface is the
 * class returned by setService. Methods that build a cache key, or get an isCache flag set to
 * true, go through requestWithCache with the default CachePolicy and a Gson TypeToken, so a cached
 * copy can be read back as the same HttpResult type. The rest use plain request, and most return
 * the Disposable so the caller can cancel.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.CarRequestHelper;
import presenter2.LocationHelper;
import presenter2.ParamKeys;

import android.content.Context;

import com.ralvadex.carmodel.bean.CarModelSellerResponseBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarDealerModel extends BaseCarModel<CarModelApi> {

    /**
     * Lazily created single instance; only getsInstance assigns it.
     */
    private static CarDealerModel sInstance;

    /**
     * Supplies CarModelApi as the service class that the base model is typed with.
     */
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Private, so instances come only from getsInstance; initialize() runs here, before any
     * request method on the instance can be reached.
     */
    private CarDealerModel() {
        initialize();
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * still get the same instance.
     */
    public static synchronized CarDealerModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarDealerModel();
        }
        return sInstance;
    }

    /**
     * 获取车型、车系、品牌经销商列表
     */
    public Disposable getSellerList(String tag, Map<String, String> params, CarModelView view, String url) {
        // Plain, uncached variant: the caller picks the endpoint through url, so one method serves
        // model, series and brand seller lists.
        Observable<HttpResult<CarModelSellerResponseBean>> observable = apiService.loadSellers(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    /**
     * 获取车型、车系、品牌经销商列表
     */
    public Disposable getSellerList(Context mContext, String tag, Map<String, String> params, CarModelView view, String url) {
        // Cached variant of the same request, keyed by RequestSigner.sign(url, params), so each
        // distinct url and parameter set gets its own entry.
        Observable<HttpResult<CarModelSellerResponseBean>> observable = apiService.loadSellers(url, params);
        //根据不同的接口添加不同的缓存数据
        return HttpRequests.requestWithCache(tag, observable, view, RequestSigner.sign(url, params), new TypeToken<HttpResult<CarModelSellerResponseBean>>() {
        }.getType(), CachePolicy.defaultPolicy());
    }

    /**
     * 当前车系销售顾问列表
     */
    public Disposable getSalesList(String tag, Map<String, String> params, CarModelView view, boolean isCache) {
        Observable<HttpResult<CarModelSellerResponseBean>> observable = apiService.loadSellers(ApiUrls4.salesConsultListUrl, params);
        // Both branches hit the sales-consultant endpoint with the same params; isCache only
        // chooses between the cached path, keyed by the signed url and params, and the plain
        // request.
        if (isCache) {
            return HttpRequests.requestWithCache(tag, observable, view, RequestSigner.sign(ApiUrls4.salesConsultListUrl, params), new TypeToken<HttpResult<CarModelSellerResponseBean>>() {
            }.getType(), CachePolicy.defaultPolicy());
        } else {
            return HttpRequests.request(tag, observable, view);
        }
    }

    public Disposable getPromotionDetail(String tag, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadPromotionDetail(ApiUrls4.dealerNewsDetailsUrl, params);
        return HttpRequests.request(tag, observable, view);
    }

    public void getCarStyleDealerData(String tag, String carModelIds, String cityId, CarModelView view) {
        RequestParams2 detailParams = new RequestParams2();
        detailParams.put("carId", carModelIds);
        detailParams.put("cityId", cityId);
        RequestParams2 dealerParams = new RequestParams2();
        dealerParams.put("carId", carModelIds);
        dealerParams.put("cityId", cityId);
        dealerParams.put("pageSize", 20);
        dealerParams.put("pageIndex", 1);
        dealerParams.put("sort", 4);
        dealerParams.put("lbslat", LocationHelper.getLatitude());
        dealerParams.put("lbslng", LocationHelper.getLongitude());

        Observable obDealer = apiService.loadSerialVendorList(ApiUrls4.carDealerListAppUrl, dealerParams.build()).observeOn(MainScheduler.getScheduler());
    }


    public Disposable getVendorlistDataWithCache(String tag, Map<String, String> params, CarModelView view, String url) {
        Observable<HttpResult<CarSerialVendorListResponseBean>> observable = apiService.loadSerialVendorList(url, params);
        //根据不同的接口添加不同的缓存数据
        String cacheSuffix = url + tag;
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                cacheSuffix += stringStringEntry.getValue();
            }
        }
        return HttpRequests.requestWithCache(tag, observable, view, cacheSuffix, new TypeToken<HttpResult<CarSerialVendorListResponseBean>>() {
        }.getType(), CachePolicy.defaultPolicy());
    }

    public Disposable getVendorlistData(String tag, Map<String, String> params, CarModelView view, String url) {
        Observable<HttpResult<CarSerialVendorListResponseBean>> observable = apiService.loadSerialVendorList(url, params);
        return HttpRequests.request(tag, observable, view);
    }

    public Disposable getDealerDetailData(String tag, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadDealerDetailRedPacket(ApiUrls4.dealerDetailsUrl, params);
        return HttpRequests.request(tag, observable, view);
    }

    public Disposable getDealerRedPacketData(String tag, Map<String, String> params, CarModelView view) {
        Observable observable = apiService.loadRedPacketRainNew(ApiUrls4.activePackageUrl, params);
        return HttpRequests.request(tag, observable, view);
    }


    public void getBuyAllData(String tag, String serialId, String cityId, CarModelView view) {
        RequestParams2 detailParams = new RequestParams2();
        detailParams.put("serialId", serialId);
        detailParams.put("cityId", cityId);
        // The series head request is delivered on the MainScheduler scheduler, as is the dealer
        // request below, before both are handed on together.
        Observable obHead = apiService.loadSummaryBuyHead(ApiUrls4.serialHeadUrl, detailParams.build()).observeOn(MainScheduler.getScheduler());

        RequestParams2 dealerParams = new RequestParams2();
        dealerParams.put("serialId", serialId);
        dealerParams.put("cityId", cityId);
        // pageSize 999 with pageIndex 1 asks for the dealer list in a single page; lbslat and
        // lbslng are whatever LocationHelper reports at the moment this method runs.
        dealerParams.put("pageSize", 999);
        dealerParams.put("pageIndex", 1);
        dealerParams.put("sort", 4);
        dealerParams.put("lbslat", LocationHelper.getLatitude());
        dealerParams.put("lbslng", LocationHelper.getLongitude());
        Observable obDealer = apiService.loadSerialVendorList(ApiUrls4.serialDealerListUrl, dealerParams.build()).observeOn(MainScheduler.getScheduler());
        // Both observables go to CarRequestHelper.requestCarModelBuyAll with the tag and view;
        // this method returns nothing, so the caller gets no Disposable from it.
        CarRequestHelper.requestCarModelBuyAll(tag, obHead, obDealer, view);
    }


    /**
     * 车系页 销售信息条数
     */
    public Disposable getVendorlistData(String tag, Map<String, String> params, CarModelView view) {
        Observable<HttpResult<CarSerialVendorListResponseBean>> observable = apiService.loadSerialVendorList(ApiUrls4.serialDealerListUrl, params);
        //根据不同的接口添加不同的缓存数据
        String cacheSuffix = ApiUrls4.serialDealerListUrl + tag;
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                cacheSuffix += stringStringEntry.getValue();
            }
        }
        return HttpRequests.requestWithCache(tag, observable, view, cacheSuffix, new TypeToken<HttpResult<CarSerialVendorListResponseBean>>() {
        }.getType(), CachePolicy.defaultPolicy());
    }


    /**
     * Load-more pages for the same endpoint bypass the cache and go straight through request.
     */
    public Disposable getVendorlistLoadMoreData(String tag, Map<String, String> params, CarModelView view) {
        Observable<HttpResult<CarSerialVendorListResponseBean>> observable = apiService.loadSerialVendorList(ApiUrls4.serialDealerListUrl, params);
        return HttpRequests.request(tag, observable, view);
    }

    //车款
    public Disposable getCarStyleHead(String tag, Map<String, String> params, CarModelView view, boolean isCache) {
        Observable<HttpResult<CarStyleDetailHeadBean>> observable = apiService.loadStyleDetailHead(ApiUrls4.carHeadInfoUrl, params);
        // When isCache is set, the cache key is the signed trim head url and params, as in
        // getSalesList.
        if (isCache) {
            return HttpRequests.requestWithCache(tag, observable, view, RequestSigner.sign(ApiUrls4.carHeadInfoUrl, params), new TypeToken<HttpResult<CarStyleDetailHeadBean>>() {
            }.getType(), CachePolicy.defaultPolicy());
        } else {
            return HttpRequests.request(tag, observable, view);
        }
    }

    //价格表
    public Disposable getCarPriceForm(String tag, String serialId, String trimId, CarModelView observer) {
        RequestParams2 detailParams = new RequestParams2();
        // cityId comes from AppInfoUtils.getPrimaryConfig rather than from the caller; the chained
        // put calls fill one RequestParams2.
        detailParams.put("serialId", serialId).put(ParamKeys.trimIdCamel, trimId).put("cityId", AppInfoUtils.getPrimaryConfig());
        Observable observable = apiService.loadChartData(ApiUrls4.carGauseDataUrl, detailParams.build());
        return HttpRequests.request(tag, observable, observer);
    }
    /**
     * 获取线索厂商配置
     */
    public Disposable getClueinfoConfig(String tag, Map<String, String> params, CarModelView view) {
        // Uncached request to the clue configuration endpoint; params are passed through
        // unchanged.
        Observable observable = apiService.getCluesInfoConfig(ApiUrls4.clueInfoConfigUrl, params);
        return HttpRequests.request(tag, observable, view);
    }

    public Disposable getCarMinPrice(String tag, Map<String, String> params, CarModelView view) {
        // Uncached minimum-price request with caller-supplied params.
        Observable observable = apiService.loadMinPrice(ApiUrls4.carMinPriceUrl, params);
        return HttpRequests.request(tag, observable, view);
    }
}
