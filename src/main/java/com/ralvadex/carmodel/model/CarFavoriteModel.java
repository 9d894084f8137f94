/*
 * Reads, adds, removes and clears the user's saved car series through the shared apiService,
 * delivering results to a CarModelView via HttpRequests. Only the list read is cached, keyed by
 * the signed url and params. The add, delete and clear calls go through plain request.
 * getAddFavoriteCar and getCheckCollectObservable return bare observables already moved to the
 * MainScheduler scheduler, so callers can combine them with other streams. Add, delete and clear
 * all send productid 16.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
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

public class CarFavoriteModel extends BaseCarModel<CarModelApi> {
    /**
     * Lazily created single instance, assigned only by getsInstance.
     */
    private static CarFavoriteModel sInstance;

    private CarFavoriteModel() {
        initialize();
    }

    /**
     * synchronized makes the null check and creation atomic across threads.
     */
    public static synchronized CarFavoriteModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarFavoriteModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 获取车系收藏列表
     */
    public Disposable getCarFavoriteList(String tag, Map<String, String> params, CarModelView view) {
        Observable<HttpResult<CarFavoriteGroupBean>> observable = apiService.loadFavoriteGroups(ApiUrls4.collectCarUrl, params);
        // Keyed by RequestSigner.sign of the url and params; the TypeToken keeps
        // HttpResult<CarFavoriteGroupBean> available at runtime for reading the cached copy back.
        return HttpRequests.requestWithCache(tag, observable, view, RequestSigner.sign(ApiUrls4.collectCarUrl, params), new TypeToken<HttpResult<CarFavoriteGroupBean>>() {
        }.getType(), CachePolicy.defaultPolicy());
    }

    /**
     * 添加车系收藏
     */
    public Disposable addFavoriteCar(String tag, String serialIds, CarModelView view) {
        // Delegates to getAddFavoriteCar, so the add parameters are built in one place.
        return HttpRequests.request(tag, getAddFavoriteCar(serialIds), view);
    }
    public Observable<HttpResult<String>> getAddFavoriteCar(String serialIds) {
        RequestParams2 params = new RequestParams2();
        params.put("productid", 16);
        // serialIds is sent as one string value, and cityId comes from
        // AppInfoUtils.getPrimaryConfig.
        params.put("serialids", serialIds);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        return apiService.submitForm(ApiUrls4.addFavouriteSerialsUrl, params.build()).observeOn(MainScheduler.getScheduler());
    }
    public Observable<HttpResult<Integer>> getCheckCollectObservable(String serialId)
    {
        // serialId is passed straight to loadSerialCount as an argument, not inside a params map.
        return apiService.loadSerialCount(ApiUrls4.checkFavouriteUrl, serialId).observeOn(MainScheduler.getScheduler());
    }


    /**
     * 删除车系收藏
     */
    public Disposable deleteFavoriteCar(String tag, String serialIds, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // Unlike the add request, the remove request carries no cityId.
        params.put("productid", 16);
        params.put("serialids", serialIds);
        return HttpRequests.request(tag, apiService.submitFavoriteGroup(ApiUrls4.removeFavouriteSerialsUrl, params.build()), view);
    }

    /**
     *
     * 清空车系收藏
     */
    public Disposable clearFavoriteCar(String tag, CarModelView view) {
        RequestParams2 params = new RequestParams2();
        // Only productid is sent; no series ids, unlike delete.
        params.put("productid", 16);
        return HttpRequests.request(tag, apiService.submitFavoriteForm(ApiUrls4.clearFavouriteSerialsUrl, params.build()), view);
    }
}
