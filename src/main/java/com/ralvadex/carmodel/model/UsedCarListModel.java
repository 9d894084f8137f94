/*
 * Requests a page of used-car listings filtered by brand, city, age range and mileage range. One
 * shared instance, obtained through getsInstance, builds the parameters. It then either caches the
 * response under a signed key or sends a plain request, depending on the caller's flag.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.Params;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class UsedCarListModel extends BaseCarModel<CarModelApi> {

    private static UsedCarListModel sInstance;

    private UsedCarListModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation. Every caller shares the same instance and its base class setup.
     */
    public static synchronized UsedCarListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new UsedCarListModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 获取二手车列表
     *
     * @param tag tag
     * @param index 页码
     * @param pageSize 每页size
     * @param loadUserCarPbListener 请求监听
     */
    public Disposable getCarList(String tag, String brandId, String cityId, int lAge, int hAge, int lMileage, int hMileage, int index, int pageSize, RequestListener loadUserCarPbListener, boolean shouldCache) {
        // Every filter value is sent as given. The low and high bounds for age and mileage are not
        // checked or reordered.
        RequestParams2 params = new RequestParams2();
        params.put(Params.brandIdCamel, brandId);
        params.put("cityId", cityId);

        params.put(Params.lage, lAge);
        params.put(Params.hAge, hAge);
        params.put(Params.lMili, lMileage);
        params.put(Params.hMili, hMileage);
        params.put("pageIndex", index);
        params.put("pageSize", pageSize);
        Observable<HttpResult<UserCarListBean>> observable = apiService.loadUserCars(ApiUrls4.taoCheCarListUrl, params.getValues());
        // shouldCache picks requestWithCache, which passes a signature of the URL and params, the
        // HttpResult<UserCarListBean> type and the default policy. Otherwise the same Observable
        // goes through a plain request.
        if (shouldCache) {
            return HttpRequests.requestWithCache(tag, observable,
                    loadUserCarPbListener, RequestSigner.sign(ApiUrls4.taoCheCarListUrl, params),
                    new TypeToken<HttpResult<UserCarListBean>>() {
                    }.getType(), CachePolicy.defaultPolicy());
        } else {
            return HttpRequests.request(tag, observable, loadUserCarPbListener);
        }
    }


}
