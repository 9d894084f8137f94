/*
 * Issues the parameter-page network calls through one shared CarModelApi service. These are a
 * signed, cached table request, a serial lookup whose result is written to the local serial store,
 * and an official-site request. Callers get the lazily created instance from getsInstance. Results
 * reach them through RequestListener, except for the serial lookup, which only saves.
 */
package com.ralvadex.carmodel.params.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.RequestListener;
import presenter2.SerialDao2;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.param.TableBean;
import com.ralvadex.carmodel.database.model.Serial;
import com.ralvadex.carmodel.model.BaseCarModel;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CompleteParamsModel extends BaseCarModel<CarModelApi> {

    private CompleteParamsModel(){
        initialize();
    }

    private static CompleteParamsModel sInstance = null;

    /**
     * Synchronized so that concurrent first calls create a single instance, and the constructor's
     * initialize() runs once.
     */
    public static synchronized CompleteParamsModel getsInstance(){
        if(sInstance == null){
            sInstance = new CompleteParamsModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public Disposable getDetailedParam(String tag, String subTag, Map<String, String> params, RequestListener listener) {
        // The TypeToken carries the full generic type HttpResult<TableBean>, which erasure would
        // otherwise lose for Gson parsing. The signature is computed from the same subTag and
        // params that are sent to the API. The returned Disposable lets the caller cancel.
        Disposable disposable = HttpRequests.requestWithCache(tag, apiService.getTableBean(subTag, params), listener, RequestSigner.sign(subTag, params),
                new TypeToken<HttpResult<TableBean>>() {
                }.getType(), CachePolicy.defaultPolicy());
        return disposable;
    }

    public void getSerialDataBySerialId(String serialId){
        // The subscription is neither kept nor returned, and errors and statuses other than 1 are
        // dropped, so a failed lookup leaves the store unchanged.
        apiService.loadSerialInfoById(ApiUrls4.serialNameParamUrl,serialId).observeOn(MainScheduler.mainThread()).subscribe(new Observer<HttpResult<SerialInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResult<SerialInfo> result) {
                if (result != null && result.status == 1) {
                    SerialInfo serialInfo = result.data;
                    Serial mSerial = new Serial();
                    formatSerialData(serialInfo, mSerial);
                    SerialDao2.getInstance().saveSerial(mSerial);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void formatSerialData(SerialInfo serialInfo, Serial mSerial) {
        // When serialInfo is null, the caller still saves the Serial, with no fields set here.
        if (serialInfo != null) {
            // 图片
            mSerial.setPicture(StringUtils.nullToEmpty(serialInfo.serialPicture));
            // 车系ID
            mSerial.setSerialID(StringUtils.nullToEmpty(serialInfo.csId));
            // 车系名称
            mSerial.serialName = StringUtils.nullToEmpty(serialInfo.serialName);
        }
    }

    public Disposable getOfficialWebBySerialId(String tag, String serialId, RequestListener listener){
        // Unlike getDetailedParam, this goes through HttpRequests.request with no signature or
        // cache policy.
        Disposable observable = HttpRequests.request(tag, apiService.loadOfficialWeb(ApiUrls4.officialWebUrl,serialId),listener);
        return observable;
    }
}
