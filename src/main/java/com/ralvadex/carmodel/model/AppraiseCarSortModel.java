/*
 * Lazily created singleton that requests the per-year car list of a serial. It goes through the
 * shared cached request path and decodes the response into HttpResult<AppraiseModelSortBean>.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

/**
 * 口碑年款车型列表
 */

public class AppraiseCarSortModel extends BaseCarModel<CarModelApi> {

    private static AppraiseCarSortModel sInstance;

    /**
     * Calls initialize so that apiService exists before any request method runs.
     */
    private AppraiseCarSortModel(){
        initialize();
    }

    public static synchronized AppraiseCarSortModel getsInstance() {
        if (sInstance == null) {
            sInstance = new AppraiseCarSortModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }



    /**
     * The cache key joins this class name and serialId. For example, serialId 42 gives
     * "...AppraiseCarSortModel$42", so each serial has its own cache entry. The returned
     * Disposable can cancel the request.
     */
    public Disposable getCSAppraiseList(String tag, int serialId, RequestListener requestListener) {
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("serialId", serialId);

        return HttpRequests.requestWithCache(
                tag,
                apiService.getAppraiseModelSort(ApiUrls4.carYearListUrl, requestParams.getValues()),
                requestListener,
                AppraiseCarSortModel.class.getName() + "$" + serialId,
                new TypeToken<HttpResult<AppraiseModelSortBean>>() {
                }.getType(), CachePolicy.defaultPolicy());

    }

}
