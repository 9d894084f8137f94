/*
 * Lazily creates a single model for the used-car screening list that uses CarModelApi like the
 * other models. getsInstance is synchronized, so concurrent first calls build only one instance,
 * and the private constructor blocks any other way of creating one.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class TaoCheScreenCarModel extends BaseCarModel<CarModelApi> {
    private static TaoCheScreenCarModel sInstance;
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private TaoCheScreenCarModel() {
        initialize();
    }

    public static synchronized TaoCheScreenCarModel getsInstance() {
        if (sInstance == null) {
            sInstance = new TaoCheScreenCarModel();
        }
        return sInstance;
    }

    /**
     * Puts cityId from AppInfoUtils.getPrimaryConfig, the page and a fixed size of 20 into the map
     * the caller passed, then requests the given path without the cache. The caller's map holds
     * these entries after the call.
     */
    public Disposable getUsedCarListWithoutCache(String tag,
                                             String path,
                                             int page,
                                             RequestParams2 map,
                                             RequestListener listener) {
        map.put("cityId", AppInfoUtils.getPrimaryConfig());
        map.put("page", page);
        map.put("size", 20);
        return HttpRequests.request(tag, apiService.loadTaoCheScreen(path, map.getValues()), listener);
    }
}
