/*
 * Singleton model that loads the brand list for a city through the CarModelApi service.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BrandListModel extends BaseCarModel<CarModelApi> {

    private static BrandListModel sInstance;

    private BrandListModel() {
        initialize();
    }

    /**
     * Synchronized so that concurrent first calls still create one instance; the private
     * constructor builds the service.
     */
    public static synchronized BrandListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new BrandListModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 获取品牌列表
     */
    public Disposable getBrandList(String tag, String cityId, RequestListener requestListener, Map<String, String> paramsMap) {
        // cityId is passed to the service as its own argument and paramsMap is forwarded
        // unchanged. This is a plain request with no cache key.
        return HttpRequests.request(tag, apiService.loadBrandList(cityId, paramsMap), requestListener);
    }
}
