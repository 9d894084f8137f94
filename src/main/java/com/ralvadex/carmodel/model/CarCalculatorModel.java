/*
 * Singleton model behind the car calculator. It loads the calculator info for a car id, the share
 * content, the loan product route and the loan calculator button. Each method sends a fixed URL
 * through HttpRequests.request and returns the Disposable.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

/**
 * 计算器
 */

public class CarCalculatorModel extends BaseCarModel<CarModelApi>{

    private  static CarCalculatorModel sInstance;
    private CarCalculatorModel(){
        initialize();
    }

    public static synchronized CarCalculatorModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarCalculatorModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * carId goes to the service as a direct argument, not inside a parameter map.
     */
    public Disposable getCarCalInfo(String tag, String carId, RequestListener requestListener) {
        return HttpRequests.request(
                tag,
                apiService.loadCalculatorInfo(ApiUrls4.carStylePropertyByIdUrl,carId),
                requestListener);
    }
    public Disposable getCarCalInfoShare(String tag, RequestListener requestListener) {
        return HttpRequests.request(
                tag,
                apiService.loadCalculatorShare(ApiUrls4.calcShareUrl),
                requestListener);
    }

    /**
     * Sends cityId, csId, carId, uid and source, with source under the key ParamKeys.sourceId. The
     * map is read from the values field, not from getValues().
     */
    public Disposable getRoute2LoanProduct(String tag, int source, String carId, String csId, String cityId,int uid, String minPrice, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId",cityId);
        params.put("csId",csId);
        params.put("carId",carId);
        params.put("uid",uid);
        params.put(ParamKeys.sourceId,source);

        return HttpRequests.request(
                tag,
                apiService.submitCalculatorLoan(ApiUrls4.cashLoanProductUrl,params.values),
                requestListener);
    }


    /**
     * The city is read from AppInfoUtils.getPrimaryConfig, and csId is sent under the key
     * "serialId".
     */
    public Disposable getLoanCalButton(String tag,String carId,String csId, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        params.put("serialId",csId);
        params.put("carId",carId);
        return HttpRequests.request(
                tag,
                apiService.getCalButton(ApiUrls4.loanCalButtonUrl, params.values),
                requestListener);
    }
}
