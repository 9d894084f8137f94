/*
 * Fetches red packet data through one shared model instance, always from the fixed address
 * ApiUrls4.activePackageUrl, with only the parameter map supplied by the caller.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RedPacketModel extends BaseCarModel<CarModelApi> {
    private static RedPacketModel sInstance;

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    private RedPacketModel() {
        initialize();
    }

    public static synchronized RedPacketModel getsInstance() {
        if (sInstance == null) {
            sInstance = new RedPacketModel();
        }
        return sInstance;
    }

    public Disposable getRedPacketData(String tag, Map<String, String> params,
                                       RequestListener listener) {
        // The caller's params go straight to loadRedPacketRainNew, with no cache, and the returned
        // Disposable lets the caller stop the request.
        return HttpRequests.request(tag, apiService.loadRedPacketRainNew(ApiUrls4.activePackageUrl, params), listener);
    }
}
