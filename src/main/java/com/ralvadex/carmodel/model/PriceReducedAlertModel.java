/*
 * Shared singleton behind a price alert form: sendMessage posts a phone number to the SMS
 * endpoint, and priceAdd submits the form fields, including the mobile number and code, to the
 * price reminder endpoint.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CarModelApi;
import presenter2.CarModelView;
import presenter2.RequestKeys;

import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.HttpRequests;

import io.reactivex.disposables.Disposable;

public class PriceReducedAlertModel extends BaseCarModel<CarModelApi> {

    private PriceReducedAlertModel() {
        initialize();
    }

    private static PriceReducedAlertModel sInstance;

    public synchronized static PriceReducedAlertModel getsInstance() {
        if (sInstance == null) {
            sInstance = new PriceReducedAlertModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Here the platform argument serves as the HttpRequests tag; only phone is sent.
     */
    public Disposable sendMessage(String platform, String phone, CarModelView callback) {
        Disposable disposable = HttpRequests.request(platform, apiService.submitMobile(ApiUrls4.smsSendUrl, phone), callback);
        return disposable;
    }

    public Disposable priceAdd(String tag, String platFormId, String cityId, String csId, String carId, String mobile,
                               String name, String code, String reserved, String cTitle, String pTitle, String crgn, String pFrom, String uid, CarModelView callback) {
        // Fields are put under literal keys or RequestKeys constants; values are sent as given,
        // with no checks on mobile or code.
        RequestParams2 params = new RequestParams2();
        params.put("platFormId", platFormId);
        params.put("cityId", cityId);
        params.put("csId", csId);
        params.put("carId", carId);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("code", code);
        params.put(RequestKeys.cTitle, cTitle);
        params.put(RequestKeys.pTitle, pTitle);
        params.put(RequestKeys.crgn, crgn);
        params.put(RequestKeys.pFrom, pFrom);
        params.put("uid", uid);
        // Posted through saveForm with the collected values; the returned Disposable lets the
        // caller cancel it.
        Disposable disposable = HttpRequests.request(tag, apiService.saveForm(ApiUrls4.priceRemindUrl, params.getValues()), callback);
        return disposable;
    }
}
