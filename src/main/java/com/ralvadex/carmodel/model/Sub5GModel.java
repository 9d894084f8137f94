/*
 * Loads two 5G lists, one from ApiUrls4.vr5gListUrl and one from ApiUrls4.liveListUrl, through one
 * lazily created shared instance. Both methods send the caller's map unchanged without caching and
 * return the request's Disposable.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class Sub5GModel extends BaseCarModel<CarModelApi> {
    private static Sub5GModel sInstance;

    private Sub5GModel() {
        initialize();
    }

    /**
     * Synchronized lazy creation: the first caller builds the instance, later callers get the same
     * one.
     */
    public static synchronized Sub5GModel getsInstance() {
        if (sInstance == null) {
            sInstance = new Sub5GModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getVr5gList(String tag, Map<String, String> params, RequestListener listener) {
        return HttpRequests.request(tag, apiService
                .load5gVrList(ApiUrls4.vr5gListUrl, params), listener);
    }

    public Disposable getLive5gList(String tag, Map<String, String> params, RequestListener listener) {
        return HttpRequests.request(tag, apiService
                .load5gLiveList(ApiUrls4.liveListUrl, params), listener);
    }


}
