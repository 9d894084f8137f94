/*
 * Requests PhoneData for a dealer, series and car through the CluesApi client. The constructor
 * calls initialize, so apiService is ready at once. Each method packs its arguments into
 * RequestParams2, picks an endpoint and hands the observable, tag and listener to
 * HttpRequests.request. It returns the Disposable for the caller to track.
 */
package com.ralvadex.clues.model;

import presenter2.ClueUrls;
import presenter2.RequestListener;

import com.ralvadex.clues.api.CluesApi;
import com.ralvadex.clues.api.RequestParams2;
import com.ralvadex.carmodel.bean.PhoneData;
import com.ralvadex.clues.common.BaseCluesModel;
import com.ralvadex.clues.utils.ConfigKeys;
import presenter2.RequestParamKeys;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CarGetPhoneNumModel extends BaseCluesModel<CluesApi>{

    public CarGetPhoneNumModel(){
        initialize();
    }
    @Override
    protected Class<CluesApi> setService() {
        return CluesApi.class;
    }
    public Disposable getPhone(String tag, RequestListener presentListener, String dealerid, int type, String serialid, String carid, String defualt, String from, String mCurrentPageId, String ptitle){
        RequestParams2 params = new RequestParams2();
        params.put("dealerId", dealerid);
        params.put("serialId", serialid);
        params.put("carId", carid);
        // cityId is filled from ConfigKeys.getAppId, not from an argument.
        params.put("cityId", ConfigKeys.getAppId());
        params.put("defaultTel", defualt);
        params.put(RequestParamKeys.PFROM, from);
        // PFROM, CRGN and PTITLE keys come from RequestParamKeys; CRGN carries mCurrentPageId.
        params.put(RequestParamKeys.CRGN, mCurrentPageId);
        params.put(RequestParamKeys.PTITLE, ptitle);
        // Type 1 posts to DEALER_TEL_URL via verifyPhoneBind and type 2 to SALER_TEL_URL via
        // bindPhone; any other type leaves observable null, and it is passed to
        // HttpRequests.request as is.
        Observable<HttpResult<PhoneData>> observable = null;
        if (1 == type) {
            observable = apiService.verifyPhoneBind(ClueUrls.DEALER_TEL_URL, params.params);
        } else if (2 == type) {
            observable = apiService.bindPhone(ClueUrls.SALER_TEL_URL, params.params);
        }
         return HttpRequests.request(tag, observable, presentListener);
    }
    public Disposable getType2Phone(String tag, RequestListener requestListener, String salerId, String dealerId, String serialId,String
            carId, String defaultTel, String pfrom, String mCurrentPageId, String ptitle) {
        RequestParams2 params = new RequestParams2();
        params.put("dealerId", dealerId);
        // Differs from getPhone by also sending salerId and always using bindPhone on
        // SALER_TEL_URL.
        params.put("salerId", salerId);
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("cityId", ConfigKeys.getAppId());
        params.put("defaultTel", defaultTel);
        params.put(RequestParamKeys.PFROM, pfrom);
        params.put(RequestParamKeys.CRGN, mCurrentPageId);
        params.put(RequestParamKeys.PTITLE, ptitle);
        Observable<HttpResult<PhoneData>> observable =  apiService.bindPhone(ClueUrls.SALER_TEL_URL, params.params);
        // A null observable returns null without a request, so callers must accept a null
        // Disposable, which BasePresenter.addDisposable ignores.
        return observable == null ? null : HttpRequests.request(tag, observable, requestListener);
    }

}
