/*
 * Adapts the ad tracker's asynchronous callback to DataSource2. load stores the caller's callback
 * and hands the display configs to AdTracker.reportImpressionList. The inner AdResponseCallback
 * then converts the tracker's reply, so every outcome reaches the caller through onSuccess, with
 * an empty list on any failure.
 */
package com.ralvadex.news.net;

import presenter2.AdCallback;
import presenter2.AdTracker;

import com.drarono.ssp.ad.bean.AdBean;
import com.drarono.ssp.ad.bean.AdDisplayConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 获取广告列表 <br>
 */
public class AdListLoader implements DataSource2<List<AdBean>> {

    private Callback<List<AdBean>> callback;

    private List<AdDisplayConfig> requests;

    public AdListLoader(List<AdDisplayConfig> requests) {
        this.requests = requests;
    }

    @Override
    public void load(Callback<List<AdBean>> callback) {
        // Stored before the tracker call so the response handler has a target even if the tracker
        // answers synchronously.
        this.callback = callback;
        AdTracker.getInstance().reportImpressionList(requests, new AdResponseCallback());
    }

    @Override
    public void cancel() {

    }

    class AdResponseCallback extends AdCallback {

        private AdResponseCallback() {
        }

        @Override
        public void onAdsLoaded(int code, List<AdBean> adsList) {
            // Any code other than SUCCESS_CODE yields an empty list rather than an error, so
            // subscribers never see onError from this loader.
            if (code == AdSDKManager.SUCCESS_CODE) {
                callback.onSuccess(adsList);
            } else {
                callback.onSuccess(new ArrayList<>());
            }
        }

        @Override
        public void onError(int code, String msg) {
            // 出错时也返回空列表
            callback.onSuccess(new ArrayList<>());
        }
    }

}
