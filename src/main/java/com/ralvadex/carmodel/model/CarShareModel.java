/*
 * Requests share content for a series, for a set of compared cars and for a series property page.
 * Each method passes its id string straight to the matching CarModelApi call with a fixed URL and
 * returns the Disposable from HttpRequests.request.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.RequestListener;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class CarShareModel extends BaseCarModel<CarModelApi> {

    public CarShareModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getSerialShare(String tag, RequestListener callback, String seriaId) {
        return HttpRequests.request(tag, apiService.loadShareBySerial(ApiUrls4.serialShareUrl, seriaId), callback);
    }

    /**
     * carIds is passed as one string, in whatever form the caller built it.
     */
    public Disposable getCompareShare(String tag, RequestListener callback, String carIds) {
        return HttpRequests.request(tag, apiService.loadShareByCars(ApiUrls4.compareShareUrl, carIds), callback);
    }

    public Disposable getPropertyShare(String tag, RequestListener callback, String seriaId) {
        return HttpRequests.request(tag, apiService.loadSerialShare(ApiUrls4.propertyShareUrl, seriaId), callback);
    }
}
