/*
 * Builds and sends the network requests behind a car-series introduction screen. Each method fills
 * a parameter map, picks a call on the inherited apiService, and hands the resulting stream to
 * HttpRequests with a caller tag and listener, returning the Disposable so the caller can cancel
 * it. Cached variants key their entries on RequestSigner.sign of the URL and parameters, so a
 * preload and a later read share an entry only when both sign the same values.
 * mergeSummarizeAndReview builds six streams and gives them together to CarRequestHelper instead
 * of sending them one by one.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarRequestHelper;
import presenter2.LocationHelper;
import presenter2.MainSchedulers;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.VrDataBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CarIntroduceModel extends BaseCarModel<CarModelApi> {
    /**
     * Lazily created shared instance, set on the first getsInstance call and never cleared.
     */
    private static CarIntroduceModel sInstance;

    /**
     * The constructor is public, so an instance made with new is separate from the shared one,
     * though it also runs the base initialize.
     */
    public CarIntroduceModel() {
        initialize();
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each create an instance;
     * every later call returns the stored one.
     */
    public synchronized static CarIntroduceModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarIntroduceModel();
        }
        return sInstance;
    }

    /**
     * Names CarModelApi as the service type for the base class, which matches the methods called
     * on apiService below.
     */
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Network only: nothing is read from or written to the cache, unlike getHeadInfoCache.
     */
    public Disposable getHeadInfo(String tag, Map<String, String> map, RequestListener
            listener) {
        return HttpRequests.request(tag, apiService.loadIntroduceHead(ApiUrls4.summaryHeadUrl,
                 map), listener);
    }

    /**
     * The cache key is the signature of the URL and the caller's map, and the type token lets a
     * cached entry be read back as HttpResult<CarModelIntroduceHeadBean>.
     */
    public Disposable getHeadInfoCache(String tag, Map<String, String> map, RequestListener
            listener) {
        return HttpRequests.requestWithCache(tag, apiService.loadIntroduceHead(ApiUrls4.summaryHeadUrl,
                map), listener,
                RequestSigner.sign(ApiUrls4.summaryHeadUrl, map),
                new TypeToken<HttpResult<CarModelIntroduceHeadBean>>(){}.getType(),
                CachePolicy.getDefault());
    }

    /**
     * For the preloaded entry to be found later by getHeadInfoCache, that caller's map must hold
     * exactly these three keys with the same values, since any difference changes the signed key.
     */
    public Disposable getHeadInfoPreLoadCache(String cityId, String serialId) {
        com.ralvadex.carmodel.utils.RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        // nullToEmpty keeps a null version name out of the map, so the signed key is always built
        // from three non-null values.
        params.put("app_ver", StringUtils.nullToEmpty(DeviceInfo.getInstance().getVersionName()));
        String cacheKey = RequestSigner.sign(ApiUrls4.summaryHeadUrl, params.getValues());
        // Only sends when no entry exists yet; the empty tag and null listener mean no screen
        // waits for this result, and the preload policy is used instead of the default one.
        if (!RxCacheProvider.getInstance().hasCache(cacheKey)) {
            return HttpRequests.requestWithCache("", apiService.loadIntroduceHead(ApiUrls4.summaryHeadUrl, params.getValues()), null,
                    cacheKey,
                    new TypeToken<HttpResult<CarModelIntroduceHeadBean>>() {
                    }.getType(),
                    CachePolicy.getPreload());
        }
        // Returns null when the entry is already cached, so callers must check for null before
        // disposing.
        return null;
    }

    /**
     * Takes the series id as an int, while the other methods take it as a String.
     */
    public Disposable getNcapData(int serialId, String tag, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadNcapData(ApiUrls4.ncapDataUrl, serialId), listener);
    }

    public Disposable addFootPrint(String tag, String serialId, RequestListener listener) {
        // The two literal 1 arguments are fixed for every footprint call; only the series id
        // varies.
        return HttpRequests.request(tag, apiService.submitBizAction(ApiUrls4.addFootPrintUrl, serialId, 1, 1), listener);
    }

    public Disposable checkCollect(String tag, String serialId, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadSerialCount(ApiUrls4.checkFavouriteUrl, serialId), listener);
    }

    public Disposable getCarDetAd(String tag, String serialId, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadCarAd(ApiUrls4.resourceByGroupUrl, serialId), listener);
    }

    public Disposable getCarDetAdNew(String tag, String serialId, String cityId, String typeId,
                                   RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadAdCarsByGroup(ApiUrls4.commonMaterialUrl, serialId, cityId, typeId),
                listener);
    }

    public Disposable getRedPacketRain(String tag, String serialId, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadRedPacketRain(ApiUrls4.redPacketRainTimeUrl,
                serialId), listener);
    }

    public Disposable getSerialShare(String tag, RequestListener listener, String serialId) {
        return HttpRequests.request(tag, apiService.loadShareBySerial(ApiUrls4.serialShareUrl,
                serialId), listener);
    }


    /**
     * Passes no URL constant: the joined series ids go as their own argument and the rest of the
     * params as a map.
     */
    public Disposable getCsInfo(String tag, String serialIds, RequestParams2 params, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadAdSerialCars(serialIds, params.getValues()), listener);
    }

    /**
     * VR首页
     */
    public Disposable getVrStorage(String tag, String modelId, RequestListener listener) {
        // The cache key here is signed from the params object itself, while the request sends
        // params.getValues().
        com.ralvadex.carmodel.utils.RequestParams2 params = new com.ralvadex.carmodel.utils.RequestParams2();
        params.put("modelId", modelId);
        params.put("app_ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.requestWithCache(tag, apiService.loadVrData(ApiUrls4.vrOutIndexAppUrl, params.getValues()),
                listener,
                RequestSigner.sign(ApiUrls4.vrOutIndexAppUrl, params),
                new TypeToken<HttpResult<VrDataBean>>() {
                }.getType(),
                CachePolicy.getDefault());
    }

    public Disposable getShareGraph(String tag, Map<String, String> params, RequestListener listener) {
        // The submit stream times out after 4 seconds, timed on the main scheduler, before it
        // is handed to the request.
        return HttpRequests.request(tag, apiService.submitShareGraph(ApiUrls4.modelGraphUrl, params).timeout(4L
                , TimeUnit.SECONDS, MainSchedulers.getMainScheduler()), listener);
    }

    /**
     * 合并请求，“介绍更多”档次列表&口碑汇总 && 推问 && 视频解说 && 车型汇总 && 二手车
     */
    public Disposable mergeSummarizeAndReview(String tag, String serialId, String requestCityId,
                                            RequestListener listener) {
        /**
         * 档次列表
         */
        com.ralvadex.carmodel.utils.RequestParams2 paramsStyleSummary = new com.ralvadex.carmodel.utils.RequestParams2();
        // Each sub-request gets its own params object because the key sets differ; for example,
        // the video and used-car requests send the version as "ver" while the others use
        // "app_ver".
        paramsStyleSummary.put("serialId", serialId);
        paramsStyleSummary.put("cityId", requestCityId);
        paramsStyleSummary.put("app_ver", DeviceInfo.getInstance().getVersionName());
        // Every one of the six streams is switched to MainScheduler with observeOn before the
        // merge, so each result is delivered on that scheduler.
        Observable OStyle = apiService.loadStyleSummaries(ApiUrls4.summaryCarListUrl, paramsStyleSummary.getValues()).observeOn(MainScheduler.getScheduler());
        /**
         * 口碑汇总
         */
        com.ralvadex.carmodel.utils.RequestParams2 paramsReviewSummary = new com.ralvadex.carmodel.utils.RequestParams2();
        paramsReviewSummary.put("serialId", serialId);
        Observable OReview = apiService.loadKobeiReviews(ApiUrls4.overviewReviewListUrl, paramsReviewSummary.getValues()).observeOn(MainScheduler.getScheduler());
        /**
         * 推荐问答
         */
        com.ralvadex.carmodel.utils.RequestParams2 paramsQuestion = new com.ralvadex.carmodel.utils.RequestParams2();
        paramsQuestion.put("serialId", serialId);
        Observable OQuestion = apiService.loadQuestionList(ApiUrls4.commendQuestionListUrl, paramsQuestion.getValues()).observeOn(MainScheduler.getScheduler());
        /**
         * 视频解说
         */
        RequestParams2 paramsVideo = new RequestParams2();
        paramsVideo.put("serialId", serialId);
        paramsVideo.put("cityId", requestCityId);
        paramsVideo.put("ver", DeviceInfo.getInstance().getVersionName());
        Observable OVideo = apiService.loadVideoInstructionList(ApiUrls4.recommendedVideosUrl, paramsVideo.getValues())
                .observeOn(MainScheduler.getScheduler());
        /**
         * 车型汇总
         */
        RequestParams2 paramsModelSum = new RequestParams2();
        paramsModelSum.put("serialId", serialId);
        paramsModelSum.put("cityId", requestCityId);
        paramsModelSum.put("app_ver", DeviceInfo.getInstance().getVersionName());
        paramsModelSum.put("isShowSaleStop", 1); //是否展示停售数据
        Observable OModel = apiService.loadModelSummary(ApiUrls4.evaluateLikeInfoUrl, paramsModelSum.getValues())
                .observeOn(MainScheduler.getScheduler());

        /**
         * 二手车
         */
        RequestParams2 paramsUsedCar = new RequestParams2();
        paramsUsedCar.put("serialId", serialId);
        paramsUsedCar.put("cityId", requestCityId);
        paramsUsedCar.put("ver", DeviceInfo.getInstance().getVersionName());
        // Besides the six streams, the helper also gets the model-summary URL and its params
        // object, the only sub-request passed this way.
        Observable OUsedCar = apiService.loadUsedCars(ApiUrls4.usedCarUrl, paramsUsedCar.getValues())
                .observeOn(MainScheduler.getScheduler());

        /**
         * 合并请求
         */
        return CarRequestHelper.requestCarModelSummarize(tag, OStyle, OReview, OQuestion, OVideo, OModel,
                OUsedCar, listener, ApiUrls4.evaluateLikeInfoUrl, paramsModelSum);
    }

    /**
     * 是否要显示车券
     */
    public Disposable getIsShowCouponV2(String tag, String serialId, String cityId,
                                      RequestListener listener) {
        // Takes the city from the caller, unlike getClueButton, which reads it from AppInfoUtils.
        return HttpRequests.request(tag, apiService.checkCouponShown(ApiUrls4.couponSendableV2Url, serialId, cityId),
                listener);
    }

    /**
     * 车系详情获取询价弹窗内容
     */
    public Disposable getClueButton(String callTag, String serialId, String carId, RequestListener listener) {
        RequestParams2 rp = new RequestParams2();
        // The city comes from AppInfoUtils.getPrimaryConfig rather than from an argument, so it is
        // the same for every call of this method.
        rp.put("cityId", AppInfoUtils.getPrimaryConfig());
        rp.put("serialId", serialId);
        rp.put("carId", carId);
        // The three flags are fixed at 1, 1 and 3 for every call; only the series and car ids
        // vary.
        rp.put(ParamKeys.resourceFlg, 1);
        rp.put(ParamKeys.showTextFlg, 1);
        rp.put(ParamKeys.clueFlg, 3);
        return HttpRequests.request(callTag, apiService.getLoanPlan(ApiUrls4.clueButtonUrl, rp.getValues()), listener);
    }

    /**
     * 获取智慧贷
     */
    public Disposable getIntelligentLoan(String callTag, String serialId, String cityId, int resourceFlg, RequestListener listener) {
        RequestParams2 rp = new RequestParams2();
        rp.put("cityId", cityId);
        rp.put("serialId", serialId);
        rp.put(ParamKeys.resourceFlg, resourceFlg);
        // Uses the same URL as getClueButton but a different service method, with resourceFlg
        // given by the caller rather than fixed.
        return HttpRequests.request(callTag, apiService.loadIntelligentLoan(ApiUrls4.clueButtonUrl, rp.getValues()), listener);
    }

    /**
     * Accepts only CarModelIntroduceActivity as the listener, so only that screen can make this
     * call.
     */
    public Disposable getForumIdBySerialId(String tag, String serialId, CarModelIntroduceActivity listener) {
        return HttpRequests.request(tag, apiService.loadSerialText(ApiUrls4.forumIdBySerialUrl, serialId), listener);
    }

    /**
     * 获取购车券
     */
    public Disposable getYchCouponDialog(String tag, String serialId, RequestListener listener) {
        RequestParams2 rp = new RequestParams2();
        // put returns the params object, which lets these calls chain; the mobile number is read
        // from ModuleRouter at call time.
        rp.put("serialId", serialId)
                .put("cityId", AppInfoUtils.getPrimaryConfig())
                .put("mobile", ModuleRouter.getMobileNum());
        return HttpRequests.request(tag, apiService.getYchCouponList(ApiUrls4.cashCouponUrl, rp.getValues()), listener);
    }

    public Disposable getLiveBySerialId(String tag, String serialId, RequestListener listener) {
        RequestParams2 rp = new RequestParams2();
        // Sends only the series id and the primary-config city.
        rp.put("serialId", serialId)
                .put("cityId", AppInfoUtils.getPrimaryConfig());
        return HttpRequests.request(tag, apiService.loadLiveData(ApiUrls4.liveBySerialUrl, rp.getValues()), listener);
    }

    /**
     * 车系详情获取询价弹窗文案
     */
    public Disposable getAskPoup(String tag, String serialId, RequestListener listener) {
        RequestParams2 rp = new RequestParams2();
        rp.put("serialId", serialId);
        // Sends only the series id; no city or version goes with this request.
        return HttpRequests.request(tag, apiService.loadBottomButtonText(ApiUrls4.buttonNumTextUrl, rp.getValues()), listener);
    }

    /**
     * 获取车系最低价
     */
    public Disposable getSerialMinPrice(String callTag, String serialId, RequestListener listener) {
        RequestParams2 rp = new RequestParams2();
        rp.put("serialId", serialId);
        // The city comes from LocationHelper rather than AppInfoUtils.getPrimaryConfig, so the
        // minimum price follows that city.
        rp.put("cityId", LocationHelper.getCityId());
        return HttpRequests.request(callTag, apiService.loadMinPriceByCity(ApiUrls4.serialMinPriceUrl, rp.getValues()), listener);
    }

}
