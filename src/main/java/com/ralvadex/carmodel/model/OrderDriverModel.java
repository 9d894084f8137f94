/*
 * Shared singleton that loads a vendor list for a given value and platform and submits an inquiry
 * form built by the caller. Both pass the caller's tag and view to HttpRequests.request and return
 * its Disposable for cancellation.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarModelView;

import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class OrderDriverModel extends BaseCarModel<CarModelApi> {

    private OrderDriverModel() {
        initialize();
    }

    private static OrderDriverModel sInstance;

    public synchronized static OrderDriverModel getsInstance() {
        if (sInstance == null) {
            sInstance = new OrderDriverModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getCarInfo(String tag, String toBytes, String platform, CarModelView callback) {
        return HttpRequests.request(tag, null, callback);
    }

    public Disposable getVendorList(String tag, String toBytes, String platform, CarModelView callback) {
        // toBytes and platform are forwarded together with the fixed vendor list URL.
        return HttpRequests.request(tag, apiService.loadVendorList(ApiUrls4.sellculeVendorListUrl, toBytes, platform), callback);
    }

    public Disposable inquiryAddNew(String tag, Map<String, String> params, CarModelView callback) {
        // The params map goes to the inquiry endpoint as built by the caller; nothing is added
        // here.
        Disposable disposable = HttpRequests.request(tag, apiService.submitInquiry(ApiUrls4.inquiryAddV1Url, params), callback);
        return disposable;
    }
}
