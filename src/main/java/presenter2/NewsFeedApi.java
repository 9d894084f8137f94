/*
 * Builds request parameters, sends feed, user news, activity sign-up and tab-header requests
 * through Retrofit interfaces, and shapes each response before it reaches callers. Both
 * recommendation requests share buildCommonParams: fetchRecommendNews saves the raw JSON of a
 * response that has data, while fetchRecommendNewsWithFallback may fill in news from the local
 * database when the request fails or returns no list. The two paged methods hand their Observable
 * to an RxHttp request that, for page 1 only, is given a cache key, policy and type before the
 * callback is attached. fetchRecommendNews and signUp let errors reach subscribers; the other
 * requests replace them.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.ActivityAddModel;
import com.ralvadex.news.model.NewTabHeadModel;
import com.ralvadex.news.model.RecommendNewsListModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.ParamBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Handles all feed-related network requests using RxHttp's fluent API.
 * Provides caching for offline-friendly data retrieval.
 */
public class NewsFeedApi {

    /**
     * Shared service instance used by the paged, user-news and tab-header requests; the other
     * methods create a fresh service through HttpRequests on each call.
     */
    private final FeedService feedService = RxHttp.createService(FeedService.class);

    /**
     * Fetches recommended news list with common parameters and stores the raw response.
     *
     * @param isFirst        not used; the request is always sent as not being the first load
     * @param requestTrigger trigger source
     * @return observable with recommend news result
     */
    public Observable<HttpResult<RecommendNewsListModel>> fetchRecommendNews(
            boolean isFirst, String requestTrigger) {

        // Sends isFirst as false, refreshTimes "1", an empty lastImprTime and traceless "1"
        // regardless of the arguments, so only requestTrigger varies between calls.
        ParamBuilder params = buildCommonParams(false, requestTrigger, "1", "", "1");

        return HttpRequests.createService(FeedService.class)
                .postInformationList("https://api.newsapp.example/app_info/app_flow/api/v1/flow/information_list",
                        params.getParams())
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return cacheResult((HttpResult) o);
                    }

                    public HttpResult<RecommendNewsListModel> cacheResult(
                            HttpResult<RecommendNewsListModel> result) {
                        // Only responses carrying data are written, so a failed or empty reply
                        // never overwrites the previously stored JSON.
                        if (result != null && result.data != null) {
                            // Stores the unparsed response text under the key
                            // "TabRecommendPresenter_cache_notrecommend"; this happens in map,
                            // before applySchedulers is composed.
                            HashedKeyStore.putValue(
                                    "TabRecommendPresenter" + "_" + "cache_notrecommend",
                                    result.originJsonString);
                        }
                        return result;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Fetches recommended news with offline fallback support.
     * When enabled, an error or an empty list is replaced by locally stored news.
     */
    public Observable<HttpResult<RecommendNewsListModel>> fetchRecommendNewsWithFallback(
            boolean isFirst, String requestTrigger, final int maxCount,
            String refreshTimes, String lastImprTime) {

        // traceless is "0" when image loading is enabled and "1" otherwise; the same flag later
        // decides whether local news may be substituted.
        String traceless = NewsPageManager.getInstance().isImageLoadEnabled() ? "0" : "1";
        ParamBuilder params = buildCommonParams(isFirst, requestTrigger, refreshTimes, lastImprTime, traceless);

        // onErrorReturn comes before map, so a result produced after a failure also passes through
        // fillEmptyList before scheduling is applied.
        return HttpRequests.createService(FeedService.class)
                .postInformationList("https://api.newsapp.example/app_info/app_flow/api/v1/flow/information_list",
                        params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return fallbackOnError((Throwable) o);
                    }

                    public HttpResult<RecommendNewsListModel> fallbackOnError(
                            Throwable throwable) throws Exception {
                        HttpResult<RecommendNewsListModel> result = new HttpResult<>();
                        // With image loading disabled, a failure yields an HttpResult with no
                        // data, which fillEmptyList then leaves unchanged because the same flag is
                        // checked there.
                        if (NewsPageManager.getInstance().isImageLoadEnabled()) {
                            RecommendNewsListModel model = new RecommendNewsListModel();
                            // Reads at most maxCount stored news items; maxCount is declared final
                            // so these anonymous classes can capture it.
                            model.list = NewsDbUtils.queryNews(maxCount);
                            result.setData(model);
                        }
                        return result;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return fillEmptyList((HttpResult) o);
                    }

                    public HttpResult<RecommendNewsListModel> fillEmptyList(
                            HttpResult<RecommendNewsListModel> result) {
                        // Only a null data object or a null list triggers the substitution; a list
                        // that is present but has no items is returned as it arrived.
                        if (result.data == null || result.data.list == null) {
                            if (NewsPageManager.getInstance().isImageLoadEnabled()) {
                                RecommendNewsListModel model = new RecommendNewsListModel();
                                model.list = NewsDbUtils.queryNews(maxCount);
                                result.setData(model);
                            }
                        }
                        return result;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Builds the common request parameters.
     */
    private ParamBuilder buildCommonParams(boolean isFirst, String requestTrigger,
                                           String refreshTimes, String lastImprTime,
                                           String traceless) {
        // Each call puts the same thirteen keys, so the recommendation endpoints always receive
        // the full set even when a value is empty.
        ParamBuilder params = new ParamBuilder();
        params.put("deviceid", DeviceInfo.getInstance().getDeviceId());
        params.put("nettype", CommonUtils.getNetworkType());
        params.put("os", DeviceInfo.getReleaseVersion());
        // Position here comes from LocationHelper, unlike FocusChannelApi, which reads the stored
        // latitude_city and longitude_city preferences.
        params.put("lat", LocationHelper.getLatitude());
        params.put("lng", LocationHelper.getLongitude());
        params.put("cityid", LocationHelper.getCityId());
        params.put("model", DeviceInfo.getInstance().getModelSafe());
        params.put("brand", DeviceInfo.getInstance().getModelSafe());
        params.put("isFirst", isFirst);
        params.put("requestTrigger", requestTrigger);
        params.put("refreshTimes", refreshTimes);
        params.put("traceless", traceless);
        params.put("lastImprTime", lastImprTime);
        return params;
    }

    /**
     * Fetches a page of news for a user; the first page is cached.
     */
    public void fetchPagedNews(int page, int userId,
                                DataCallback2<HttpResult<RecommendNewsListModel>> callback) {
        // The page and user id are turned into strings by concatenation, for example page 3 and
        // user 42 become "3" and "42"; the page size is fixed at 20.
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("deviceid", DeviceInfo.getInstance().getDeviceId());
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("userid", "" + userId);

        // Errors from the request are replaced by an empty HttpResult, so the callback is given an
        // empty result rather than the failure.
        Observable<HttpResult<RecommendNewsListModel>> observable =
                feedService.postInformationListCached(ApiUrls.SwitchUrls.APPNEWS_AGGR_GET_URL, map)
                        .onErrorReturn(new ResponseMapper() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                return emptyOnError((Throwable) o);
                            }

                            public HttpResult<RecommendNewsListModel> emptyOnError(
                                    Throwable throwable) throws Exception {
                                return new HttpResult<>();
                            }
                        });

        // Only the first page is cached, under the URL followed by the user id, so each user keeps
        // a separate cached first page and later pages are always fetched without a cache key.
        if (page == 1) {
            // The TypeToken records the full generic type, which Java erases at runtime, so the
            // cached value can be rebuilt as HttpResult of RecommendNewsListModel.
            RxHttp.newRequest(observable)
                    .setCacheKey(ApiUrls.SwitchUrls.APPNEWS_AGGR_GET_URL + userId)
                    .setCachePolicy(CachePolicy.firstLoad())
                    .setCacheType(new TypeToken<HttpResult<RecommendNewsListModel>>() {}.getType())
                    .setCache(callback)
                    .execute();
        } else {
            RxHttp.newRequest(observable)
                    .setCache(callback)
                    .execute();
        }
    }

    /**
     * Fetches the user's news list; the first page is cached.
     *
     * @param page     page index
     * @param userId   user identifier
     * @param callback callback receiving the result
     * @return handle for cancellation
     */
    public io.reactivex.disposables.Disposable fetchUserNews(
            int page, long userId,
            DataCallback2<HttpResult<java.util.List<com.ralvadex.news.model.News>>> callback) {

        // The ParamBuilder put calls are chained, and userId stays a long here, unlike
        // fetchPagedNews, which takes an int.
        ParamBuilder params = new ParamBuilder();
        params.put("userId", userId)
                .put("pageIndex", page)
                .put("pageSize", 20);

        // Sent as a GET, so the built parameters become query string entries rather than a form
        // body.
        Observable<HttpResult<java.util.List<com.ralvadex.news.model.News>>> observable =
                feedService.getUserNews(ApiUrls.SwitchUrls.USER_VIDEO_LIST_URL, params.getParams())
                        .onErrorReturn(new ResponseMapper() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                return emptyOnError((Throwable) o);
                            }

                            public HttpResult<java.util.List<com.ralvadex.news.model.News>>
                            emptyOnError(Throwable throwable) throws Exception {
                                return new HttpResult<>();
                            }
                        });

        // The returned Disposable comes from execute, letting callers cancel the pending request;
        // both branches return one.
        if (page == 1) {
            return RxHttp.newRequest(observable)
                    .setCacheKey(ApiUrls.SwitchUrls.USER_VIDEO_LIST_URL + userId)
                    .setCachePolicy(CachePolicy.firstLoad())
                    .setCacheType(
                            new TypeToken<HttpResult<java.util.List<com.ralvadex.news.model.News>>>() {
                            }.getType())
                    .setCache(callback)
                    .execute();
        } else {
            return RxHttp.newRequest(observable)
                    .setCache(callback)
                    .execute();
        }
    }

    /**
     * Signs up for an activity.
     */
    public Observable<HttpResult<ActivityAddModel>> signUp(String optionsId, String activityId) {
        // Parameters go into a plain map unchanged; null ids are passed on as given.
        Map<String, String> map = new HashMap<>();
        map.put("optionsId", optionsId);
        map.put("activityId", activityId);

        // No error handler is attached, so a failed sign-up reaches the subscriber as onError
        // after applySchedulers.
        return HttpRequests.createService(SignUpService.class)
                .getSignUp("https://gw.newsapp.example/provider-activity-cloud/sign/up/add", map)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Fetches the news tab header configuration.
     */
    public Observable<HttpResult<NewTabHeadModel>> fetchNewTabHead() {
        // No parameters are added, so the endpoint receives whatever an empty ParamBuilder yields.
        ParamBuilder params = new ParamBuilder();
        // onErrorReturn follows compose here, so an error is replaced after the scheduler switch
        // with a new empty HttpResult.
        return feedService.postNewTabHead("https://api.newsapp.example/app_config/api/v1/home/material/common_show",
                        params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return emptyOnError((Throwable) o);
                    }

                    public HttpResult<NewTabHeadModel> emptyOnError(Throwable throwable) {
                        return new HttpResult<>();
                    }
                });
    }

    // ========== Retrofit Interfaces ==========

    public interface FeedService {

        /**
         * FormUrlEncoded with FieldMap sends the map as a form body; the Url parameter supplies
         * the full address, which is why POST carries no path.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<RecommendNewsListModel>> postInformationList(
                @Url String url, @FieldMap Map<String, String> params);

        /**
         * Same signature as postInformationList but declared separately; fetchPagedNews calls it
         * with the aggregation URL.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<RecommendNewsListModel>> postInformationListCached(
                @Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<HttpResult<NewTabHeadModel>> postNewTabHead(
                @Url String url, @FieldMap Map<String, String> params);

        @GET
        Observable<HttpResult<java.util.List<com.ralvadex.news.model.TangDouBean>>> getTangDouList(
                @Url String url, @QueryMap Map<String, String> params);

        /**
         * Each map entry is appended as a query parameter of the GET request.
         */
        @GET
        Observable<HttpResult<java.util.List<com.ralvadex.news.model.News>>> getUserNews(
                @Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * Kept as its own interface and created through HttpRequests on each signUp call, not through
     * the shared feedService.
     */
    public interface SignUpService {

        @GET
        Observable<HttpResult<ActivityAddModel>> getSignUp(
                @Url String url, @QueryMap Map<String, String> params);
    }
}
