/*
 * Loads brand introduction data from the fixed ApiUrls4.subBrandsUrl through one lazily created
 * shared instance. getBrandIntroduction sends the caller's map and routes the request through the
 * response cache, keyed by a signature of that url and map.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SerialListModel extends BaseCarModel<CarModelApi> {
    private static SerialListModel sInstance;
    private SerialListModel() {

        initialize();
    }

    public static synchronized SerialListModel getsInstance() {
        if (sInstance == null) {
            sInstance = new SerialListModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getBrandIntroduction(String tag, Map<String, String> params, RequestListener listener, boolean isCache) {
        // Request and cache key use the same params map, and the TypeToken subclass keeps
        // HttpResult<CarBrandIntroductionBean> at runtime so a cached response can be read back as
        // that type.
        return HttpRequests.requestWithCache(
                tag,
                apiService.loadBrandIntroduction(ApiUrls4.subBrandsUrl, params),
                listener,
                RequestSigner.signMap(ApiUrls4.subBrandsUrl, params),
                new TypeToken<HttpResult<CarBrandIntroductionBean>>() {
                }.getType(), CachePolicy.getDefaultPolicy());
    }
}
