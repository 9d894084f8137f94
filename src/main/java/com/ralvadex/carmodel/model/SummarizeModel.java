/*
 * Builds request parameters for car-series screens (series introduction, news and video feeds,
 * reviews, ratings, price cuts and follows) and hands the resulting observables to HttpRequests or
 * CarRequestHelper, which report results to the caller's RequestListener under the given tag.
 * Every request goes through the inherited apiService, whose interface type comes from setService,
 * with the URL taken from ApiUrls4 or passed in by the caller. Single requests return their
 * Disposable for cancellation. Combined loads build several observables, each composed with
 * MainScheduler.applySchedulers, and return nothing or null because CarRequestHelper runs them
 * together. Only getHistory and getCarSerialPriceOffInfoListNew go through the cached request
 * path.
 */
package com.ralvadex.carmodel.model;

import presenter2.ApiUrls4;
import presenter2.CachePolicy;
import presenter2.CarModelApi;
import presenter2.CarRequestHelper;
import presenter2.LocationHelper;
import presenter2.ParamKeys;
import presenter2.RequestListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestSigner;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class SummarizeModel extends BaseCarModel<CarModelApi> {
    /**
     * Cache key used by getHistory; it is one fixed string with no page number in it, so every
     * page fetched through getHistory is stored under the same entry.
     */
    public String CACHE_PRAISE = "personal_getPraiseList";
    /**
     * Calls initialize once at construction, before any request method can use the inherited
     * apiService.
     */
    public SummarizeModel(){
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Fetches ad resources for a series from resourceByGroupUrl, the same endpoint that
     * getCarScoreSource queries with a group name.
     */
    public Disposable getCarDetAd(String tag, String serialId, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadCarAd
                (ApiUrls4.resourceByGroupUrl, serialId), listener);
    }

    public Disposable getRedPacketRain(String tag, String serialId, RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadRedPacketRain
                (ApiUrls4.redPacketRainTimeUrl, serialId), listener);
    }

    /**
     * Feed request for a series. The type argument is sent as the page number, and device details
     * (network type, SDK level, model, brand) are sent along with the location and city.
     */
    public Disposable getCarSdInfo(String tag, int size, int type, double lat, double lng, String cityId, String serialId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        //当前网络环境 取值 wifi 或 2g 或 3g 或 4g
        params.put("size", size);
        params.put("page", type);
        // DeviceInfo.getNetworkType codes map as follows: 3 gives "wifi", 2 gives "3g" and 1 gives
        // "2g". Any other code, such as 0 or an unknown value, falls through to "4g". The code is
        // read once for each comparison, up to three times.
        params.put("nettype", DeviceInfo.getNetworkType() == 3 ? "wifi" : DeviceInfo.getNetworkType() == 2 ? "3g" : DeviceInfo.getNetworkType() == 1 ?
                "2g" : "4g");
        params.put("os", "android-" + Build.VERSION.SDK_INT);
        // Coordinates go out as strings through concatenation, so a lat of 31.23 becomes "31.23".
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("cityid", cityId);
        params.put("model", Build.MODEL);
        params.put("brand", android.os.Build.BRAND);
        params.put("carmodelid", serialId);
        return HttpRequests.request(tag, apiService.submitSummarizeDetail(ApiUrls4
                .carDetailUrl, params.getValues()), listener);
    }

    /**
     * Same parameter set as getCarSdInfo, plus the signed-in user's id from ModuleRouter and a
     * typeid, sent to newsCarDetailUrl.
     */
    public Disposable geNewsInfoForId(String tag, int size, int type, double lat, double lng, String cityId, String serialId, int typeId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        //当前网络环境 取值 wifi 或 2g 或 3g 或 4g
        params.put("size", size);
        params.put("page", type);
        params.put("nettype", DeviceInfo.getNetworkType() == 3 ? "wifi" : DeviceInfo.getNetworkType() == 2 ? "3g" : DeviceInfo.getNetworkType() == 1 ?
                "2g" : "4g");
        params.put("os", "android-" + Build.VERSION.SDK_INT);
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("cityid", cityId);
        params.put("model", Build.MODEL);
        params.put("brand", android.os.Build.BRAND);
        params.put("userId", ModuleRouter.getUserId());
        params.put("carmodelid", serialId);
        params.put("typeid", typeId);
        return HttpRequests.request(tag, apiService
                .submitSummarizeDetail(ApiUrls4.newsCarDetailUrl, params.getValues()), listener);
    }

    /**
     * Same parameters as getCarSdInfo, but sent through submitSummaryForm to the video list URL.
     */
    public Disposable getCarSdVideoInfo(String tag, int size, int type, double lat, double lng, String cityId, String serialId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        //当前网络环境 取值 wifi 或 2g 或 3g 或 4g
        params.put("size", size);
        params.put("page", type);
        params.put("nettype", DeviceInfo.getNetworkType() == 3 ? "wifi" : DeviceInfo.getNetworkType() == 2 ? "3g" : DeviceInfo.getNetworkType() == 1 ?
                "2g" : "4g");
        params.put("os", "android-" + Build.VERSION.SDK_INT);
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("cityid", cityId);
        params.put("model", Build.MODEL);
        params.put("brand", android.os.Build.BRAND);
        params.put("carmodelid", serialId);
        return HttpRequests.request(tag, apiService
                .submitSummaryForm(ApiUrls4.carVideoListUrl, params.getValues()), listener);
    }

    /**
     * Plain lookup of a series introduction for a city. getSummarizeIntroduce calls the same URL
     * as one part of its combined load.
     */
    public Disposable getCarSerialInfo(int cityid, final int serialId, String tag, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityid);
        params.put("serialId", serialId);
        return HttpRequests.request(tag, apiService.loadSummarizeIntroduce(ApiUrls4
                .serialInfoUrl, params.getValues()), listener);
    }

    public Disposable addFootPrint(String tag,
                               String serialId,
                               RequestListener listener) {
        return HttpRequests.request(tag, apiService.submitBizAction(ApiUrls4.addFootPrintUrl, serialId, 1, 1), listener);
    }

    /**
     * Sends an estimate (forType) on the content that bizType and priceId identify; priceId goes
     * out under the bizId key.
     */
    public Disposable supportContent(String tag,
                                 int bizType,
                                 int priceId,
                                 String deviceId,
                                 int forType, String authorId,
                                 RequestListener listener) {
            RequestParams2 params = new RequestParams2();
            params.put("bizType", bizType);
            params.put("bizId", priceId);
            UserAccountService accountService = ServiceLocator.getUserAccountService();
            // These defaults stay in place when ServiceLocator returns no account service, so the
            // request is still sent instead of failing on a missing user.
            int userId = 0;String userName="";
            if (accountService != null) {
                userId = ModuleRouter.getUserId();
                userName = ModuleRouter.getUserName();
            }
            //0表示匿名用户
            params.put("userId", userId);
            params.put("userName", userName);
            params.put("deviceId", deviceId);
            params.put("client", 3);
            params.put("estimate", forType);
            params.put("occurTime", System.currentTimeMillis());//发生时间 毫秒
            params.put(ParamKeys.authorId, authorId);//作者ID
            return HttpRequests.request(tag, apiService.submitTextForm
                    (ApiUrls4.supportContentUrl, params.getValues()), listener);
    }

    /**
     * Follows user uid only when ModuleRouter.checkLoginWithGuide(activity) returns true.
     * Otherwise nothing is sent and null is returned, so callers must check for null before
     * disposing.
     */
    public Disposable concernUser(String tag,
                               int uid,
                               Activity activity,
                               RequestListener listener) {
        if (ModuleRouter.checkLoginWithGuide(activity)) {
            RequestParams2 params = new RequestParams2();
            params.put(ParamKeys.friendId, uid);
            return HttpRequests.request(tag, apiService.submitConcern
                    (ApiUrls4.addAttentionUrl, params.getValues()), listener);
        }
        return null;
    }

    /**
     * Mirrors concernUser, using the cancel URL and submitSdConcern. It returns null in the same
     * way when the login check fails.
     */
    public Disposable unConcernUser(String tag,
                               int uid,
                               Activity activity,
                               RequestListener listener) {
        if (ModuleRouter.checkLoginWithGuide(activity)) {
            RequestParams2 params = new RequestParams2();
            params.put(ParamKeys.friendId, uid);
            return HttpRequests.request(tag, apiService.submitSdConcern
                    (ApiUrls4.cancelAttentionUrl, params.getValues()), listener);
        }
        return null;
    }

    /**
     * Loads NCAP data by id; the id goes into the API call directly, without a parameter map.
     */
    public Disposable getNcapData(int id,
                               String tag,
                               RequestListener listener) {
        return HttpRequests.request(tag, apiService.loadNcapData
                (ApiUrls4.ncapDataUrl, id), listener);
    }

    /**
     * 合并获取数据
     */
    @SuppressLint("CheckResult")
    @NonNull
    public void getSummarizeIntroduce(String serialId,
                                                   String tag,
                                                   RequestListener listener){
        // Loads the introduction, the discussion topics and the dealer price list together. The
        // three observables are only built here and are handed to
        // CarRequestHelper.requestCarSummarizeAll, so no Disposable comes back to the caller. The
        // city id is AppInfoUtils.getPrimaryConfig parsed with Integer.parseInt, which throws
        // NumberFormatException before any request starts if that value is not a plain integer.
        RequestParams2 introduceParams = new RequestParams2();
        introduceParams.put("cityId", Integer.parseInt(AppInfoUtils.getPrimaryConfig()));
        introduceParams.put("serialId", serialId);
        Observable carIntroduceObservable = apiService.loadSummarizeIntroduce(ApiUrls4
                        .serialInfoUrl, introduceParams.getValues()).compose(MainScheduler.applySchedulers());
        RequestParams2 discussMap = new RequestParams2();
        discussMap.put("serialId", serialId);
        // Asks for a page of three topics for the summary screen.
        discussMap.put("pageSize", 3);
        discussMap.put("ver", DeviceInfo.getInstance().getVersionName());
        Observable discusssRecommendObservable = apiService.loadDiscussions(ApiUrls4.appApiUrl + "/GetRadioTopicBySerialId", discussMap.getValues())
                .compose(MainScheduler.applySchedulers());
        RequestParams2 shopMap = new RequestParams2();
        shopMap.put("serialId", serialId);
        // Parses the same config value again; it must also be a plain integer here.
        shopMap.put("cityId", Integer.parseInt(AppInfoUtils.getPrimaryConfig()));
        shopMap.put("app_ver", DeviceInfo.getInstance().getVersionName());
        Observable shopRecommendObservable = apiService.loadCarPriceList(ApiUrls4.brandDataUrl, shopMap.getValues())
                .compose(MainScheduler.applySchedulers());
        // The scheduler is already applied to each observable, so the helper receives streams that
        // are ready to combine.
        CarRequestHelper.requestCarSummarizeAll(tag, carIntroduceObservable, discusssRecommendObservable, shopRecommendObservable, listener);
    }

    /**
     * The Disposable is not returned, so the caller cannot cancel this check directly.
     */
    public void checkfavouriteserial(String tag,RequestListener listener,String seriesId) {
        HttpRequests.request(tag, apiService.loadSerialCount(ApiUrls4.checkFavouriteUrl, seriesId), listener);
    }

    /**
     * Shorter overload. It forwards with cTagId fixed at 0 and moves serialId to the last
     * position, where the full overload expects it.
     */
    public Disposable getListByMoreConditionNoRating(String tag, RequestListener listener, int serialId, String trimId, int tagId, int currentPage, int pageSize) {
        return getListByMoreConditionNoRating(tag, listener, trimId, tagId, 0, currentPage, pageSize, serialId);
    }

    /**
     * Full review-list request with tag, child tag and paging; the page size is whatever the
     * caller passes.
     */
    public Disposable getListByMoreConditionNoRating(String tag, RequestListener listener, String trimId, int tagId, int cTagId, int currentPage, int pageSize, int serialId) {
        RequestParams2 map = new RequestParams2();
        map.put("serialId", trimId);
        map.put("tagId", tagId);
        map.put("cTagId", cTagId);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("trimId", serialId);
        return HttpRequests.request(tag, apiService.
                submitKobeiList(ApiUrls4.reviewListUrl, map.getValues()), listener);
    }


    /**
     * Loads the user's own reviews and one page of the review list together. The page size is
     * fixed at 10, and CarRequestHelper.requestMyKobeiList runs both requests, so nothing is
     * returned.
     */
    public void getListByMoreConditionAndMyReviews(String tag, RequestListener listener,
                                                    String trimId, int tagId, int currentPage,String userId,int serialId) {
        RequestParams2 myReviewsMap = new RequestParams2();
        myReviewsMap.put("serialId", trimId);
        myReviewsMap.put("userId", userId);
        Observable myApplyObservable = apiService.submitMyKobeiList(ApiUrls4.userReviewsUrl, myReviewsMap.getValues()).compose(MainScheduler.applySchedulers());

        RequestParams2 reviewListMap = new RequestParams2();
        reviewListMap.put("serialId", trimId);
        reviewListMap.put("tagId", tagId);
        reviewListMap.put("currentPage", currentPage);
        reviewListMap.put("pageSize", 10);
        reviewListMap.put("trimId", serialId);
        Observable getListByMoreConditionObservable = apiService.submitKobeiList(ApiUrls4.reviewListUrl, reviewListMap.getValues())
                .compose(MainScheduler.applySchedulers());

        CarRequestHelper.requestMyKobeiList(tag, myApplyObservable, getListByMoreConditionObservable, listener);
    }

    /**
     * Single request for the user's own reviews; it is the same call that
     * getListByMoreConditionAndMyReviews combines.
     */
    public Disposable getMyReviews(String tag, RequestListener listener, String trimId, String userId) {
        RequestParams2 map = new RequestParams2();
        map.put("serialId", trimId);
        map.put("userId", userId);
        return HttpRequests.request(tag, apiService.submitMyKobeiList(ApiUrls4.userReviewsUrl, map.getValues()), listener);
    }

    /**
     * There are two paths. A logged-in user on page 1 gets the topic list combined with their own
     * applies through requestAuditAndCondition, and the method returns null. Any other case, such
     * as a guest on page 1 or anyone on page 2, sends only the topic list and returns its
     * Disposable. Callers must accept null.
     */
    public Disposable getListByMoreConditionNoRatingNew(String tag, RequestListener listener,
                                            int serialId, int ratingType, int sortType, int currentPage) {
        if (ModuleRouter.isLoggedIn() && currentPage == 1 ) {
            RequestParams2 getListByConditionMap = new RequestParams2();
            getListByConditionMap.put("serialId", serialId);
            getListByConditionMap.put("ratingType", ratingType);
            getListByConditionMap.put("sortType", sortType);
            getListByConditionMap.put("pageIndex", currentPage);
            getListByConditionMap.put("pageSize", 10);
            getListByConditionMap.put("ver", DeviceInfo.getInstance().getVersionName());

            Observable getListByConditionObservable = apiService.loadListByCondition(ApiUrls4
                    .appApiUrl +  "/GetAllTopicListByMoreCondition", getListByConditionMap.getValues())
                    .compose(MainScheduler.applySchedulers());
            RequestParams2 serialMap = new RequestParams2();
            serialMap.put("serialId", serialId);
            serialMap.put("ver", DeviceInfo.getInstance().getVersionName());

            Observable myApplyObservable = apiService.loadMyApplyByCondition(ApiUrls4.myApplyUrl, serialMap.getValues()).compose(MainScheduler.applySchedulers());
            CarRequestHelper.requestAuditAndCondition(tag, getListByConditionObservable, myApplyObservable, listener);
            return null;
        } else {
            // This branch builds the same topic-list parameters as the first branch, so keep both
            // in step when one changes.
            RequestParams2 getListByConditionMap = new RequestParams2();
            getListByConditionMap.put("serialId", serialId);
            getListByConditionMap.put("ratingType", ratingType);
            getListByConditionMap.put("sortType", sortType);
            getListByConditionMap.put("pageIndex", currentPage);
            getListByConditionMap.put("pageSize", 10);
            getListByConditionMap.put("ver", DeviceInfo.getInstance().getVersionName());

            return HttpRequests.request(tag, apiService.loadListByCondition(ApiUrls4.appApiUrl +  "/GetAllTopicListByMoreCondition", getListByConditionMap.getValues()), listener);
        }
    }

    /**
     * Always combines the topic list with series info from "/GetSerialInfo". Both observables go
     * to requestRatingAndCondition, and nothing is returned.
     */
    public void getListByMoreCondition(String tag, RequestListener listener,
                                            int serialId, int ratingType, int sortType, int currentPage) {
        RequestParams2 getListByConditionMap = new RequestParams2();
        getListByConditionMap.put("serialId", serialId);
        getListByConditionMap.put("ratingType", ratingType);
        getListByConditionMap.put("sortType", sortType);
        getListByConditionMap.put("pageIndex", currentPage);
        getListByConditionMap.put("pageSize", 10);
        getListByConditionMap.put("ver", DeviceInfo.getInstance().getVersionName());

        Observable getListByConditionObservable = apiService.loadListByCondition(ApiUrls4
                        .appApiUrl +  "/GetAllTopicListByMoreCondition", getListByConditionMap.getValues())
                .compose(MainScheduler.applySchedulers());
        RequestParams2 serialMap = new RequestParams2();
        serialMap.put("serialId", serialId);
        serialMap.put("ver", DeviceInfo.getInstance().getVersionName());

        Observable serialObservable = apiService.loadRatingBeen(ApiUrls4
                .appApiUrl + "" + "/GetSerialInfo", serialMap.getValues()).compose(MainScheduler.applySchedulers());
        CarRequestHelper.requestRatingAndCondition(tag, getListByConditionObservable, serialObservable, listener);
    }

    /**
     * Rating lookup for one series; the trimId argument is sent as serialId.
     */
    public Disposable getRating(String tag,
                                RequestListener listener, String trimId) {
        RequestParams2 map = new RequestParams2();
        map.put("serialId", trimId);
        return HttpRequests.request(tag, apiService.submitRating(ApiUrls4.carRatingUrl, map.getValues()).compose(MainScheduler.applySchedulers()), listener);

    }

    /**
     * Cached load using the networkFirst policy and the CACHE_PRAISE key. The anonymous TypeToken
     * subclass captures HttpResult<KobeiListBean> as a full generic type, which erasure would
     * otherwise lose, and passes it to requestWithCache.
     */
    public Disposable getHistory(String tag,
                             RequestListener listener, int currentPage
                             ) {
        RequestParams2 map = new RequestParams2();
        map.put(ParamKeys.currentPage, currentPage);
        // Twenty entries per page, the same size as getHistoryLoadmore.
        map.put("pageSize", 20);
        return HttpRequests.requestWithCache(tag, apiService.loadKobeiPage(ApiUrls4.reviewFootprintUrl
                , map.getValues()).compose(MainScheduler.applySchedulers()), listener, CACHE_PRAISE,
                new TypeToken<HttpResult<KobeiListBean>>() {
                }.getType(), CachePolicy.networkFirst());

    }


    /**
     * Same request as getHistory but without the cache, so later pages never touch the
     * CACHE_PRAISE entry.
     */
    public Disposable getHistoryLoadmore(String tag,
                               RequestListener listener, int currentPage
    ) {
        RequestParams2 map = new RequestParams2();
        map.put(ParamKeys.currentPage, currentPage);
        map.put("pageSize", 20);

        return HttpRequests.request(tag, apiService.loadKobeiPage(ApiUrls4.reviewFootprintUrl
                , map.getValues()).compose(MainScheduler.applySchedulers()), listener);

    }

    public Disposable getCarScoreList(String tag,
                             RequestListener listener,
                             String serialId) {
        RequestParams2 params = new RequestParams2();
        // Integer.parseInt throws NumberFormatException for a serialId that is null or not
        // numeric, before any request is made.
        params.put("serialId",Integer.parseInt(serialId));
        return HttpRequests.request(tag, apiService.loadCarScore(ApiUrls4.carScoreListUrl
                , params.getValues()).compose(MainScheduler.applySchedulers()), listener);

    }

    /**
     * Reads the "dianping" resource group from the same endpoint as getCarDetAd, together with the
     * app version.
     */
    public Disposable getCarScoreSource(String tag,
                                      RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("groupname", "dianping");
        params.put("AppVer", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadKobeiText
                    (ApiUrls4.resourceByGroupUrl, params.getValues()).compose(MainScheduler.applySchedulers()), listener);

    }

    /**
     * Fetches the user's applies for a series on their own; getListByMoreConditionNoRatingNew
     * combines the same call with the topic list.
     */
    public Disposable getMyApply(String tag,
                                    RequestListener listener,String serialId) {
        RequestParams2 serialMap = new RequestParams2();
        serialMap.put("serialId", serialId);
        serialMap.put("ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadMyApplyByCondition(ApiUrls4.myApplyUrl, serialMap.getValues()).compose(MainScheduler.applySchedulers()), listener);
    }

    public Disposable getUserTopicList(String tag,
                               RequestListener listener, String serialId, int cityId) {
        RequestParams2 serialMap = new RequestParams2();
        // The value passed as serialId goes out under the userId key.
        serialMap.put("userId", serialId);
        serialMap.put("ver", DeviceInfo.getInstance().getVersionName());
        return HttpRequests.request(tag, apiService.loadPersonalCenterByCondition(ApiUrls4.userTopicListUrl, serialMap.getValues()), listener);

    }

    /**
     * The caller supplies both the URL and the params; params.getValues is read at call time.
     */
    public Disposable getCsInfo(String tag, String url,RequestParams2 params, RequestListener listener){
        return HttpRequests.request(tag, apiService.loadIntroduceHead(url, params.getValues()), listener);
    }

    /**
     * The page number goes out under ParamKeys.index, and the cc7id argument is sent as app_ver.
     */
    public Disposable getCarSerialPriceOffInfo(String tag,String cityId, String serialId, int page, int pageSize, int type, String cc7id, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        params.put(ParamKeys.index, page);
        params.put("size", pageSize);
        params.put("type", type);
        params.put("app_ver", cc7id);
        return HttpRequests.request(tag, apiService.loadReducePriceCars(ApiUrls4
                .serialPriceOffInfoUrl, params.getValues()), listener);
    }

    /**
     * 降价详情页
     */
    public Disposable getCarSerialPriceOffInfoListNew(String tag, String cityId, String serialId,
                                                    String carId, int page, int pageSize,
                                                    RequestListener listener, boolean isLoadmore) {
        // The price-cut detail list is keyed by city, series and car, with paging.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        params.put("carId", carId);
        params.put("pageIndex", page);
        params.put("pageSize", pageSize);
        // The cache key is signed from the URL and the parameter values put above, so every
        // parameter must be in place before this line. Different city, series, car or page values
        // give the signer different input.
        String signKey = RequestSigner.sign(ApiUrls4.cutPriceListUrl, params.getValues());
        // When isLoadmore is true the request uses networkFirst; when it is false it uses
        // cacheFirst, so the first screen can show the stored list for that signed key.
        return HttpRequests.requestWithCache(tag, apiService.loadReducePriceList
                (ApiUrls4.cutPriceListUrl, params.getValues()), listener,
                signKey, new TypeToken<HttpResult<ReducePriceListBean>>() {
        }.getType(), isLoadmore ? CachePolicy.networkFirst() :
                CachePolicy.cacheFirst());
    }

    public Disposable getSerialPrices(String tag,String cityId, String serialId, RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("serialId", serialId);
        // Series price lookup for the city the caller passes.
        return HttpRequests.request(tag, apiService.loadBottomPrice(ApiUrls4.serialPricesUrl, params.getValues()), listener);
    }

    /**
     * 三级子类 tab option
     */
    public Disposable getNewsTabOption(String tag, RequestListener listener) {
        // Fetches the news tab options with no parameters.
        return HttpRequests.request(tag, apiService.loadNewsTabOptions(ApiUrls4.newsTabOptionUrl), listener);
    }

    public Disposable getSerialMinPrice(String tag,
                               String currentSeriesId,

                               RequestListener listener) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", currentSeriesId);
        // The city is read from LocationHelper.getCityId at call time, not taken from the caller
        // as in getSerialPrices.
        params.put("cityId", LocationHelper.getCityId());
        return HttpRequests.request(tag, apiService.loadMinPriceByCity(ApiUrls4
                .minPriceButtonUrl, params.getValues()), listener);
    }
}
