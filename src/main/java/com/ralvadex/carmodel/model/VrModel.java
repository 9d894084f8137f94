/*
 * Fetches exterior VR image data for one car through a lazily created shared instance. The
 * marketCarId is passed straight to the API call, not through RequestParams2, so nothing is signed
 * or cached.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class VrModel extends BaseCarModel<CarModelApi> {
    private static VrModel sInstance;

    private VrModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public static synchronized VrModel getsInstance() {
        if (sInstance == null) {
            sInstance = new VrModel();
        }
        return sInstance;
    }

    /**
     * The returned Disposable lets the caller cancel the request.
     */
    public Disposable getOutVrImages(String tag, String marketCarId, RequestListener loadVrOutImageListListener) {
        return HttpRequests.request(tag, apiService.loadOutVrImage(ApiUrls4.webVrOutIndexInfoUrl, marketCarId), loadVrOutImageListListener);
    }


}
