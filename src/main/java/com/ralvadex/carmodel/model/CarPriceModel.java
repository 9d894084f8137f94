/*
 * Price-related requests for a car series: grouped car prices, a car's sale state, inquiry
 * submission and a clue form. All go through CarModelApi on a lazily created, synchronized
 * singleton.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;
import presenter2.CarRequestHelper;
import presenter2.ApiUrls4;
import presenter2.RequestListener;

import android.content.Context;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CarPriceModel extends BaseCarModel<CarModelApi> {

    private static CarPriceModel sInstance;

    private CarPriceModel() {
        initialize();
    }

    public synchronized static CarPriceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarPriceModel();
        }
        return sInstance;
    }
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Issues two requests together through CarRequestHelper.requestCarInfoAndSerial: prices by
     * csID for the given carIds, city and sale state, and series info by SerialID. Both are
     * composed with MainScheduler.applySchedulers before being handed over. Returns nothing, so
     * unlike the other methods there is no Disposable to cancel.
     */
    public void getCarPriceList(String tag, int csID, String carIds, int cityId, int saleState, String SerialID, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("csId", csID);
        params.put("carids", carIds);
        params.put("cityId", cityId);
        params.put("saleState", saleState);
        CarRequestHelper.requestCarInfoAndSerial(tag, apiService.loadCarPrices(ApiUrls4.carInfoGroupByYearUrl, params.getValues()).compose(MainScheduler.applySchedulers()), apiService.loadSerialInfoById(ApiUrls4.serialNameParamUrl, SerialID).compose(MainScheduler.applySchedulers()), requestListener);
    }

    public Disposable getCarSaleState(String tag, int carId, RequestListener requestListener) {
        return HttpRequests.request(tag, apiService.loadCarSaleStates(ApiUrls4.carSaleStateUrl, carId), requestListener);
    }

    /**
     * Inquiry and clue submissions send the caller's map unchanged; post_clue_td does not read its
     * context argument.
     */
    public Disposable inquiryAddNew(String tag, Map<String, String> params, RequestListener listener) {
        return HttpRequests.request(tag, apiService.submitInquiry(ApiUrls4.inquiryAddV1Url, params), listener);
    }

    public Disposable post_clue_td(String tag, Context context, Map<String, String> params, RequestListener listener) {
        return HttpRequests.request(tag, apiService.submitObjectForm(ApiUrls4.clueTdUrl, params), listener);
    }
}
