/*
 * Builds the network requests behind the news, video, live, car-show and column tabs, and returns
 * most of them as Observables. Each method fills a parameter map from arguments, device info,
 * location and preferences, and calls a Retrofit interface with a full URL. Many methods then add
 * onErrorReturn, so a failed request still emits a result. That result is stored news from
 * NewsDbUtils for the same page and category, a Gson-parsed string stored in HashedKeyStore, or an
 * empty HttpResult. List methods usually follow this with a map step that refills null data from
 * the same local store. Callback-style methods hand the request to RxHttp instead, with a cache
 * key and policy on first pages.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.model.AutoShowModel;
import java.util.HashMap;
import java.util.Map;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import android.os.Build;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.CarModelNewsSubBean;
import com.ralvadex.news.model.LiveTabTopModel;
import com.ralvadex.news.model.NewsCityTabShowModel;
import com.ralvadex.news.model.NewsColumnModel;
import com.ralvadex.news.model.NewsLiveModel;
import com.ralvadex.news.model.NewsSimpleListModel;
import com.ralvadex.news.model.OriginalColumn;
import com.ralvadex.news.model.QualityArticleProgramModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.TabColumnInfoFlowModel;
import com.ralvadex.news.model.TabColumnItemModel;
import com.ralvadex.news.model.TabOriginalModel;
import com.ralvadex.news.model.TabVideoLiveModel;
import com.ralvadex.news.model.TabVideoModel;
import com.ralvadex.news.model.TabDraronoMediaModel;
import com.ralvadex.news.model.TabDraronoModel;
import com.ralvadex.news.model.autoshow.AutoShowSmallVideoModel;
import com.ralvadex.news.model.autoshow.NewAutoShowModel;
import com.ralvadex.news.model.autoshowfl.AutoShowNewsModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.NewsDbUtils;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.ParamBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 车展tab下来展示的车展列表<br/>
 *
 */
public class AutoShowRepository {


    /**
     * 车展tab下来展示的车展列表
     */
    public io.reactivex.Observable<HttpResult<AutoShowModel>> loadAutoShows(int pageNo) {
        // Page size is fixed at "20" and platform at "1". Only the page number comes from the
        // caller.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNo);
        map.put("size", "20");
        map.put("platform", "1");
        // A new service instance is created on each call. There is no error fallback, so failures
        // reach the subscriber.
        AutoShowService service = HttpRequests.createService(AutoShowService.class);
        return service.getAutoShows("https://extapi.carnews.example/appnews/chezhan", map)
                .compose(MainScheduler.applySchedulers());
    }


    public interface AutoShowService {

        /**
         * 车展列表
         */
        @GET
        io.reactivex.Observable<HttpResult<AutoShowModel>> getAutoShows(@Url String url,
                                                           @QueryMap Map<String, String> params);
    }


    /**
     * Created once per repository and used by the methods that call NewsApi2 through it. Other
     * methods create their own service on each call through RxHttp or HttpRequests.
     */
    private final NewsApi2 api = HttpRequests.createService(NewsApi2.class);

    // 视频tab请求
    public Observable<HttpResult<TabVideoModel>> getVideoInfoFlow(String actionType, int page) {
        // Latitude and longitude come from the stored city preferences, with "0" when none is
        // saved. The city id comes from LocationHelper.
        ParamBuilder paramBuilder = new ParamBuilder()
                .put("actionType", actionType)
                .put("nettype", NewsTools.netStatus2String())
                .put("os", DeviceInfo.getInstance().getOsVersion())
                .put("lat", NewsPrefs.getString("latitude_city", "0"))
                .put("lng", NewsPrefs.getString("longitude_city", "0"))
                .put("cityid", LocationHelper.getCityId());

        String url = "https://mobile-api.example/app-video/api/v1/video/informationflow";

        // 请求失败或数据为空时回退到本地缓存的资讯
        Observable<HttpResult<TabVideoModel>> observable =
                api.postTabVideo(url, paramBuilder.getParams())
                        .onErrorReturn(new ResponseMapper() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                return onError((Throwable) o);
                            }

                            // On a failed request, page `page` of stored news is read with the
                            // same type array that the map step below uses, so the list is filled
                            // from the local store.
                            public HttpResult<TabVideoModel> onError(Throwable e) throws Exception {
                                HttpResult<TabVideoModel> httpResult = new HttpResult<>();
                                TabVideoModel tabVideoModel = new TabVideoModel();
                                tabVideoModel.list = NewsDbUtils.queryNews(page, new int[]{2, 4});
                                httpResult.setData(tabVideoModel);
                                return httpResult;
                            }
                        }).map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    // onErrorReturn runs before map, so this step also sees the fallback result.
                    // It queries again only when data or its list is still null. For example, a
                    // successful response with data.list == null gets the locally stored list for
                    // this page.
                    public HttpResult<TabVideoModel> onResult(HttpResult<TabVideoModel> tabVideoModelHttpResult) throws Exception {
                        if (tabVideoModelHttpResult.data == null || tabVideoModelHttpResult.data.list == null) {
                            TabVideoModel tabVideoModel = new TabVideoModel();
                            tabVideoModel.list = NewsDbUtils.queryNews(page, new int[]{2, 4});
                            tabVideoModelHttpResult.setData(tabVideoModel);
                        }
                        return tabVideoModelHttpResult;
                    }
                })
                        .compose(MainScheduler.applySchedulers());
        return observable;
    }

    //直播Tab顶部
    public Observable<HttpResult<TabVideoLiveModel>> getFocusLives() {
        // On error, the HashedKeyStore value stored under this same URL is parsed as the response.
        Observable<HttpResult<TabVideoLiveModel>> observable =
                api.getTabVideoLive("https://news-api.example/liveapp/live/foucslives")
                        .onErrorReturn(new ResponseMapper() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                return onError((Throwable) o);
                            }

                            // A malformed stored string is caught and logged here. It then falls
                            // through to an empty HttpResult, the same as when nothing is stored.
                            public HttpResult<TabVideoLiveModel> onError(Throwable e) {
                                try {
                                    String cache = HashedKeyStore.getValue("https://news-api.example/liveapp/live/foucslives");
                                    if (!StringUtils.isEmpty(cache)) {
                                        Type type = new TypeToken<HttpResult<TabVideoLiveModel>>() {
                                        }.getType();
                                        return new Gson().fromJson(cache, type);
                                    }
                                } catch (JsonSyntaxException r) {
                                    r.printStackTrace();
                                }
                                return new HttpResult<>();
                            }
                        })
                        .compose(MainScheduler.applySchedulers());

        return observable;
    }

    // 原创tab请求
    public Observable<HttpResult<TabOriginalModel>> getOriginalList(String publishTime, int page) {

        ParamBuilder params = new ParamBuilder();
        // The request always asks for page 1. The page argument only chooses which stored page
        // answers when the request fails or returns no list.
        params.put("page", 1);
        params.put("publishtime", publishTime);

        Observable<HttpResult<TabOriginalModel>> observable;
        // isListStyleDefault chooses the endpoint. When true, the request is a POST to the switch
        // URL; when false, it is a GET to the older news host. Both use the same parameters and
        // fallbacks.
        if (NewsPageManager.getInstance().isListStyleDefault()) {
            observable = api.postTabOriginal("https://mobile-api.example/app_news/api/v1/switch/list_original", params.getParams());
        } else {
            observable = api.getTabOriginal("https://news-api.example/appnews/news/list/original", params.getParams());
        }
        observable = observable.onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return onError((Throwable) o);
            }

            // Offline and empty responses are both answered from the "yuanchaungtab" category, at
            // the caller's page.
            public HttpResult<TabOriginalModel> onError(Throwable e) {
                HttpResult<TabOriginalModel> httpResult = new HttpResult<>();
                TabOriginalModel tabOriginalModel = new TabOriginalModel();
                tabOriginalModel.list = NewsDbUtils.queryNews(page, "yuanchaungtab");
                httpResult.setData(tabOriginalModel);
                return httpResult;
            }
        }).map(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return onResult((HttpResult) o);
            }

            public HttpResult<TabOriginalModel> onResult(HttpResult<TabOriginalModel> tabOriginalModelHttpResult) {
                if (tabOriginalModelHttpResult.data == null || tabOriginalModelHttpResult.data.list == null) {
                    TabOriginalModel tabOriginalModel = new TabOriginalModel();
                    tabOriginalModel.list = NewsDbUtils.queryNews(page, "yuanchaungtab");
                    tabOriginalModelHttpResult.setData(tabOriginalModel);
                }
                return tabOriginalModelHttpResult;
            }
        }).compose(MainScheduler.applySchedulers());
        return observable;
    }

    public void fetchNewsTabOptions(ResponseCallback callback) {
        // Builds a raw, untyped Observable and gives it to RxHttp with the caller's callback. No
        // cache key is set, and nothing is returned, so the result reaches only the callback.
        NewsApi2 newsApi = RxHttp.createService(NewsApi2.class);
        Observable o = newsApi.getCarModelNewsTab(
                "https://mobile-api.example/app_carmodel/api/v1/car/get_news_tab_option");
        RxHttp.newRequest(o)
                .setCache(callback)
                .execute();
    }

    //获取车型资讯
    public Observable<HttpResult<CarModelNewsSubBean>> getCarModelNews(int reftesh, String carModelId, int type) {
        // The reftesh argument is sent as the page, with a fixed size of 20.
        ParamBuilder params = new ParamBuilder();
        params.put("size", 20);
        params.put("page", reftesh);
        params.put("dvid", DeviceInfo.getInstance().getDeviceId());
        // Maps DeviceInfo.getNetworkType(): 3 gives "wifi", 2 gives "3g", 1 gives "2g", and any
        // other value, for example 0, gives "4g".
        params.put("nettype", DeviceInfo.getNetworkType() == 3 ? "wifi" :
                (DeviceInfo.getNetworkType() == 2 ? "3g" : (DeviceInfo.getNetworkType() == 1 ? "2g" : "4g")));
        params.put("os", "android-" + Build.VERSION.SDK_INT);
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));
        params.put("cityid", LocationHelper.getCityId());
        // The key is sent as written, with Build.MODEL as its value.
        params.put("PriceReducedAlertModel", Build.MODEL);
        params.put("brand", Build.BRAND);
        params.put("userId", ModelServiceUtil.getUserId());
        params.put("carmodelid", carModelId);
        params.put("typeid", type);

        Observable<HttpResult<CarModelNewsSubBean>> observable = api
                .postCarModelNewsSub("https://mobile-api.example/app_news/api/v2/car/detail", params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    // Any failure becomes an empty HttpResult, so subscribers must check data
                    // rather than expect onError.
                    public HttpResult<CarModelNewsSubBean> onError(Throwable e) {
                        return new HttpResult<>();
                    }
                })
                .compose(MainScheduler.applySchedulers());
        return observable;
    }

    public Observable<HttpResult<List<OriginalColumn>>> getOriginalColumns() {
        // Asks the tools list with a fixed type and platform, plus the app's version name.
        ParamBuilder paramBuilder = new ParamBuilder()
                .put("type", "OriginalTools")
                .put("plat", 1)
                .put("appver", DeviceInfo.getInstance().getVersionName());

        String url = "https://app-api.example/usecar/GetUseCarByTagsType";
        return api.getOriginalColumns(url, paramBuilder.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<List<OriginalColumn>> onError(Throwable e) throws Exception {
                        // The stored copy for this list is looked up under the URL followed by
                        // "_original". A non-empty value is parsed, and otherwise an empty
                        // HttpResult is returned.
                        String result = HashedKeyStore.getValue(url + "_original");
                        if (!StringUtils.isEmpty(result)) {
                            Type type = new TypeToken<HttpResult<List<OriginalColumn>>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        }
                        return new HttpResult<>();
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    //头条tab请求城市tab
    public Observable<HttpResult<NewsCityTabShowModel>> getCityTabShow(String requestTrigger) {
        ParamBuilder params = new ParamBuilder();
        params.put("cityId", LocationHelper.getCityId());
        // Blank coordinates from LocationHelper are sent as "0", so the server always receives a
        // lat and lng value.
        params.put("lat", StringUtils.isEmpty(LocationHelper.getLatitude()) ? "0" : LocationHelper.getLatitude());
        params.put("lng", StringUtils.isEmpty(LocationHelper.getLongitude()) ? "0" : LocationHelper.getLongitude());
        params.put("model", DeviceInfo.getInstance().getModel());
        params.put("brand", DeviceInfo.getInstance().getModel());
        params.put("source", "2");
        params.put("netType", NewsTools.netStatus2String());
        // recallScene is always sent empty. requestTrigger is passed through from the caller
        // unchanged.
        params.put("recallScene", "");
        params.put("requestTrigger", requestTrigger);
        String url = "https://mobile-api.example/app_news/api/v1/news/home/area_tab_show";
        return api.getNewsCityTabShow(url, params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<NewsCityTabShowModel> onError(Throwable e) throws Exception {
                        HttpResult result = new HttpResult();
                        // The stored copy is keyed by "news" followed by the URL. An empty
                        // HttpResult is the result when nothing is stored.
                        String cityTabShow = HashedKeyStore.getValue("news" + url);
                        if (!StringUtils.isEmpty(cityTabShow)) {
                            Type type = new TypeToken<HttpResult<NewsCityTabShowModel>>() {
                            }.getType();
                            result = new Gson().fromJson(cityTabShow, type);
                        }
                        return result;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    // 头条tab请求城市频道
    public Observable<HttpResult<NewsSimpleListModel>> getAreaChannelList(String requestTrigger, int page) {
        // Uses the same parameter set as getCityTabShow, but posts to the area-channel endpoint
        // and falls back to stored news instead.
        ParamBuilder params = new ParamBuilder();
        params.put("cityId", LocationHelper.getCityId());
        params.put("lat", StringUtils.isEmpty(LocationHelper.getLatitude()) ? "0" : LocationHelper.getLatitude());
        params.put("lng", StringUtils.isEmpty(LocationHelper.getLongitude()) ? "0" : LocationHelper.getLongitude());
        params.put("model", DeviceInfo.getInstance().getModel());
        params.put("brand", DeviceInfo.getInstance().getModel());
        params.put("source", "2");
        params.put("netType", NewsTools.netStatus2String());
        params.put("recallScene", "");
        params.put("requestTrigger", requestTrigger);

        return api.getNewsSimpleList("https://mobile-api.example/app_news/api/v2/area/get_area_channel", params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<NewsSimpleListModel> onError(Throwable e) throws Exception {
                        HttpResult<NewsSimpleListModel> httpResult = new HttpResult<>();
                        NewsSimpleListModel newsSimpleListModel = new NewsSimpleListModel();
                        // Stored news for the "shouyediqutab" category at the caller's page
                        // answers a failed request.
                        newsSimpleListModel.news = NewsDbUtils.queryNews(page, "shouyediqutab");
                        httpResult.setData(newsSimpleListModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<NewsSimpleListModel> onResult(HttpResult<NewsSimpleListModel> NewsSimpleListModelHttpResult) throws Exception {
                        // This also runs on the fallback result, so it queries again only if the
                        // stored list came back null.
                        if (NewsSimpleListModelHttpResult.data == null || NewsSimpleListModelHttpResult.data.news == null) {
                            NewsSimpleListModel NewsSimpleListModel = new NewsSimpleListModel();
                            NewsSimpleListModel.news = NewsDbUtils.queryNews(page, "shouyediqutab");
                            NewsSimpleListModelHttpResult.setData(NewsSimpleListModel);
                        }
                        return NewsSimpleListModelHttpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }


    // 首页头条请求
    public Observable<HttpResult<NewsSimpleListModel>> getSellChannelList(String channelId, String requestTrigger, int page) {
        // Unlike the area methods, latitude and longitude come from the stored city preferences
        // with a "0" default. A channelId is added to the parameters.
        ParamBuilder params = new ParamBuilder();
        params.put("cityId", LocationHelper.getCityId());
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));
        params.put("model", DeviceInfo.getInstance().getModel());
        params.put("brand", DeviceInfo.getInstance().getModel());
        params.put("source", "2");
        params.put("netType", NewsTools.netStatus2String());
        params.put("recallScene", "");
        params.put("requestTrigger", requestTrigger);
        params.put("channelId", channelId);
        return api.postNewsSimpleList("https://mobile-api.example/app_news/api/v1/sell/get_sell_channel", params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    // The "shouyedingxiangzhanshitab" category supplies both the error fallback
                    // and the refill of null data in the map step below.
                    public HttpResult<NewsSimpleListModel> onError(Throwable e) {
                        HttpResult<NewsSimpleListModel> httpResult = new HttpResult<>();
                        NewsSimpleListModel tabAttentionNewsModel = new NewsSimpleListModel();
                        tabAttentionNewsModel.news = NewsDbUtils.queryNews(page, "shouyedingxiangzhanshitab");
                        httpResult.setData(tabAttentionNewsModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<NewsSimpleListModel> onResult(HttpResult<NewsSimpleListModel> tabAttentionNewsModelHttpResult) throws Exception {
                        if (tabAttentionNewsModelHttpResult.data == null || tabAttentionNewsModelHttpResult.data.news == null) {
                            NewsSimpleListModel tabAttentionNewsModel = new NewsSimpleListModel();
                            tabAttentionNewsModel.news = NewsDbUtils.queryNews(page, "shouyedingxiangzhanshitab");
                            tabAttentionNewsModelHttpResult.setData(tabAttentionNewsModel);
                        }
                        return tabAttentionNewsModelHttpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    //Plus tab信息
    public Observable<HttpResult<Map<String, Object>>> getDraronoPlusInfo() {
        // Here onErrorReturn comes after the scheduler transformer, so errors from the request and
        // from that step are all replaced by an empty HttpResult.
        return api.getResourceGroups("draronoPlus", 1, DeviceInfo.getInstance().getVersionName())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<Map<String, Object>> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }


    //资讯列表
    public Observable<HttpResult<TabDraronoModel>> getDraronoInfoList(int actionType, int page) {
        // The parameters are chained on one builder. actionType is sent as given, and the city id
        // is read from preferences rather than from LocationHelper.
        ParamBuilder params = new ParamBuilder();//应用参数
        params.put("deviceid", DeviceInfo.getInstance().getDeviceId())
                .put("nettype", NewsTools.netStatus2String())
                .put("os", DeviceInfo.getInstance().getOsVersion())
                .put("lat", NewsPrefs.getString("latitude_city", "0"))
                .put("lng", NewsPrefs.getString("longitude_city", "0"))
                .put("cityid", NewsPrefs.getString("cityid", "201"))
                .put("model", DeviceInfo.getInstance().getModel())
                .put("brand", DeviceInfo.getInstance().getBrand())
                .put("actionType", actionType);

        // Failed requests and responses with a null list both answer with the "yichehaotab" stored
        // news at the caller's page.
        return api.postTabDrarono("https://mobile-api.example/app-video/api/v1/media/informationList", params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<TabDraronoModel> onError(Throwable e) {
                        HttpResult<TabDraronoModel> httpResult = new HttpResult<>();
                        TabDraronoModel tabDraronoModel = new TabDraronoModel();
                        tabDraronoModel.list = NewsDbUtils.queryNews(page, "yichehaotab");
                        httpResult.setData(tabDraronoModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<TabDraronoModel> onResult(HttpResult<TabDraronoModel> tabDraronoModelHttpResult) throws Exception {
                        if (tabDraronoModelHttpResult.data == null || tabDraronoModelHttpResult.data.list == null) {
                            TabDraronoModel tabDraronoModel = new TabDraronoModel();
                            tabDraronoModel.list = NewsDbUtils.queryNews(page, "yichehaotab");
                            tabDraronoModelHttpResult.setData(tabDraronoModel);
                        }
                        return tabDraronoModelHttpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }


    //推荐用户列表
    public Observable<HttpResult<TabDraronoMediaModel>> getRecommendUsers(int refresh, int pageSize) {
        // refresh is sent as pageindex, and pageSize is passed through unchanged.
        ParamBuilder params = new ParamBuilder();//应用参数
        params.put("pageindex", refresh);
        params.put("pagesize", pageSize);

        Observable<HttpResult<TabDraronoMediaModel>> observable;
        // The list style picks between a POST to the switch endpoint and a GET to the gateway
        // endpoint.
        if (NewsPageManager.getInstance().isListStyleDefault()) {
            observable = api.postTabDraronoMedia("https://mobile-api.example/app_news/api/v1/switch/recommend_user_list", params.getParams());
        } else {
            observable = api.getTabDraronoMedia("https://gateway-api.example/app-biz-svc/hao/getrecommenduserlist", params.getParams());
        }
        return observable
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<TabDraronoMediaModel> onError(Throwable e) throws Exception {
                        // Whichever endpoint was used, the fallback reads the string stored under
                        // the gateway URL.
                        String result = HashedKeyStore.getValue("https://gateway-api.example/app-biz-svc/hao/getrecommenduserlist");
                        if (!StringUtils.isEmpty(result)) {
                            Type type = new TypeToken<HttpResult<TabDraronoMediaModel>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        }
                        return new HttpResult<>();
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Sends the same request as getRecommendUsers but has no error fallback, so a failure reaches
     * the subscriber as onError.
     */
    public Observable<HttpResult<TabDraronoMediaModel>> getRecommendUsersPage(int refresh, int pageSize) {
        ParamBuilder params = new ParamBuilder();//应用参数
        params.put("pageindex", refresh);
        params.put("pagesize", pageSize);

        if (NewsPageManager.getInstance().isListStyleDefault()) {
            return api
                    .postTabDraronoMedia("https://mobile-api.example/app_news/api/v1/switch/recommend_user_list", params.getParams())
                    .compose(MainScheduler.applySchedulers());
        } else {
            return api
                    .getTabDraronoMedia("https://gateway-api.example/app-biz-svc/hao/getrecommenduserlist", params.getParams())
                    .compose(MainScheduler.applySchedulers());
        }
    }

    //频道节目列表
    public Observable<HttpResult<TabColumnItemModel>> getProgramList(String channelId) {
        // Requests the programs of one channel, with subjectType fixed at 1.
        ParamBuilder params = new ParamBuilder();//应用参数
        params.put("channelId", channelId);
        params.put("subjectType", 1);

        String url = "https://mobile-api.example/app_news/api/v1/channel/get_programs";
        return api.postTabColumnItem(url, params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<TabColumnItemModel> onError(Throwable e) throws Exception {
                        // The stored copy is keyed by the URL followed by channelId, so each
                        // channel has its own entry.
                        String result = HashedKeyStore.getValue(url + channelId);
                        if (!StringUtils.isEmpty(result)) {
                            Type type = new TypeToken<HttpResult<TabColumnItemModel>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        }
                        return new HttpResult<>();
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    //频道媒体信息流
    public Observable<HttpResult<TabColumnInfoFlowModel>> getMediaInfoFlow(String channelId, int refresh, int type) {
        ParamBuilder params = new ParamBuilder();//应用参数
        // Sends refresh as currentPage with a page size of 20, along with location, device and
        // network values.
        params.put("currentPage", refresh).put("channelId", channelId).put("pageSize", 20).put("cityid", LocationHelper.getCityId()).put("lat", NewsPrefs.getString("latitude_city", "0"))
                .put("lng", NewsPrefs.getString("longitude_city", "0")).put("model", DeviceInfo.getInstance().getModel())
                .put("brand", DeviceInfo.getInstance().getModel())
                .put("nettype", NewsTools.netStatus2String())
                .put("os", DeviceInfo.getInstance().getOsVersion());

        return api.postTabColumnInfoFlow("https://mobile-api.example/app_news/api/v1/channel/media_info", params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<TabColumnInfoFlowModel> onError(Throwable e) {
                        HttpResult<TabColumnInfoFlowModel> httpResult = new HttpResult<>();
                        TabColumnInfoFlowModel tabColumnInfoFlowModel = new TabColumnInfoFlowModel();
                        // The stored news is read with the type argument as its first value and
                        // "column" plus channelId as the category. The map step below uses the
                        // same values.
                        tabColumnInfoFlowModel.list = NewsDbUtils.queryNews(type, "column" + channelId);
                        httpResult.setData(tabColumnInfoFlowModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<TabColumnInfoFlowModel> onResult(HttpResult<TabColumnInfoFlowModel> tabColumnInfoFlowModelHttpResult) {
                        if (tabColumnInfoFlowModelHttpResult.data == null || tabColumnInfoFlowModelHttpResult.data.list == null) {
                            TabColumnInfoFlowModel tabColumnInfoFlowModel = new TabColumnInfoFlowModel();
                            tabColumnInfoFlowModel.list = NewsDbUtils.queryNews(type, "column" + channelId);
                            tabColumnInfoFlowModelHttpResult.setData(tabColumnInfoFlowModel);
                        }
                        return tabColumnInfoFlowModelHttpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Returns CacheResult wrappers from RxCacheProvider rather than raw responses. Both branches
     * use the key URL plus channelId; for example, channelId "12" gives ".../program_user_list12".
     */
    public Observable<CacheResult<HttpResult<List<RecommendUserBean>>>> getProgramUserListCached(String channelId, int refresh) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("channelId", channelId);
        paramBuilder.put("currentPage", "" + refresh);

        String url = "https://mobile-api.example/app_news/api/v1/channel/program_user_list";

        ObservableTransformer observableTransformer;
        // refresh == 1 selects the firstLoad cache policy, and any other value selects loadMore.
        if (refresh == 1) {
            observableTransformer = RxCacheProvider.getInstance()
                    .transformer(url + channelId,
                            new TypeToken<HttpResult<List<RecommendUserBean>>>() {
                            }.getType(),
                            CachePolicy.firstLoad());
        } else {
            observableTransformer = RxCacheProvider.getInstance()
                    .transformer(url + channelId,
                            new TypeToken<HttpResult<List<RecommendUserBean>>>() {
                            }.getType(),
                            CachePolicy.loadMore());
        }
        // The cache transformer is applied after the scheduler transformer. Any error, including
        // one from the cache step, becomes an empty CacheResult.
        return api.postRecommendUsers(url, paramBuilder.getParams())
                .compose(MainScheduler.applySchedulers())
                .compose(observableTransformer)
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public CacheResult<HttpResult<List<RecommendUserBean>>> onError(Throwable e) throws Exception {
                        return new CacheResult<>();
                    }
                });
    }

    /**
     * program_authors
     */
    public void loadProgramAuthors(String programId, int currentPage,
                                   HttpCallback<HttpResult<List<RecommendUserBean>>> callback) {
        // currentPage is sent as a decimal string. The callback receives the result through
        // RxHttp, and nothing is returned.
        ParamBuilder params = new ParamBuilder();
        params.put("programId", programId);
        params.put("currentPage", "" + currentPage);
        String url = "https://mobile-api.example/app_news/api/v1/channel/program_authors";
        Observable<HttpResult<List<RecommendUserBean>>> observable = RxHttp.createService(NewsApi2.class)
                .postRecommendUsers(url, params.getParams());
        // Only page 1 is cached, under the URL plus programId with the firstLoad policy. Later
        // pages go straight to the network.
        if (currentPage == 1) {
            RxHttp.newRequest(observable)
                    .setCacheKey(url + programId)
                    .setCachePolicy(CachePolicy.firstLoad())
                    .setCacheType(new TypeToken<HttpResult<List<RecommendUserBean>>>() {
                    }.getType())
                    .setCache(callback)
                    .execute();
        } else {
            RxHttp.newRequest(observable)
                    .setCache(callback)
                    .execute();
        }
    }

    /**
     * program_user_list
     */
    public void loadProgramUsers(String channelId, int currentPage,
                                 HttpCallback<HttpResult<List<RecommendUserBean>>> callback) {
        ParamBuilder params = new ParamBuilder();
        params.put("channelId", channelId);
        params.put("currentPage", "" + currentPage);
        String url = "https://mobile-api.example/app_news/api/v1/channel/program_user_list";
        Observable<HttpResult<List<RecommendUserBean>>> observable = RxHttp.createService(NewsApi2.class)
                .postRecommendUsers(url, params.getParams());
        // The same rule as loadProgramAuthors applies, but the page-1 cache key is the URL plus
        // channelId.
        if (currentPage == 1) {
            RxHttp.newRequest(observable)
                    .setCacheKey(url + channelId)
                    .setCachePolicy(CachePolicy.firstLoad())
                    .setCacheType(new TypeToken<HttpResult<List<RecommendUserBean>>>() {
                    }.getType())
                    .setCache(callback)
                    .execute();
        } else {
            RxHttp.newRequest(observable)
                    .setCache(callback)
                    .execute();
        }
    }

    /**
     * The new-car tab's list: lastId is the last item of the list shown (empty for the first
     * page) and offset how many items it holds. Offline the tab's stored articles answer.
     */
    public Observable<HttpResult<NewsSimpleListModel>> getRecommendCarModels(int refresh, String lastId, final int offset) {
        // Parameters are put into a plain HashMap and sent as a GET query. scene and source are
        // fixed.
        Map<String, String> params = new HashMap<>();
        params.put("cityId", LocationHelper.getCityId());
        params.put("refresh", "" + refresh);
        params.put("lastId", lastId);
        params.put("offset", "" + offset);
        params.put("netType", NewsTools.netStatus2String());
        params.put("scene", "xincheye");
        params.put("source", "2");
        // There is no map step here, so a successful response with null data passes through
        // unchanged. Only a failed request is replaced.
        return HttpRequests.createService(NewsSimpleListApi.class)
                .getChannelList("https://mobile-api.example/app_news/api/v1/recommend/get_recommend_carmodel", params)
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        HttpResult<NewsSimpleListModel> httpResult = new HttpResult<>();
                        NewsSimpleListModel model = new NewsSimpleListModel();
                        // The offset, not the refresh flag, is used as the stored-news page for
                        // the "xinchetab" category.
                        model.news = NewsDbUtils.queryNews(offset, "xinchetab");
                        httpResult.setData(model);
                        return httpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    //车型落地页相关资讯
    public Observable<HttpResult<NewsSimpleListModel>> getChannelList(int carmodelid, String publishtime, int page) {
        // Uses the same endpoint as getRecommendCarModels. carmodelid is sent as "channel", and
        // pageIndex is fixed at "1".
        String url = "https://mobile-api.example/app_news/api/v1/recommend/get_recommend_carmodel";
        Map<String, String> params = new HashMap<>();
        params.put("cityId", LocationHelper.getCityId());
        params.put("channel", "" + carmodelid);
        params.put("publishtime", publishtime);
        params.put("netType", NewsTools.netStatus2String());//网络类型,wify、4G等
        params.put("os", DeviceInfo.getInstance().getOsVersion());//操作系统,ios,android
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));//纬度
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));//经度
        params.put("model", DeviceInfo.getInstance().getModel());
        params.put("brand", DeviceInfo.getInstance().getModel());
        params.put("scene", "xincheye");
        params.put("source", "2");
        params.put("pageIndex", "1");

        return HttpRequests.createService(NewsSimpleListApi.class)
                .getChannelList(url, params)
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<NewsSimpleListModel> onError(Throwable e) {
                        HttpResult<NewsSimpleListModel> httpResult = new HttpResult<>();
                        NewsSimpleListModel newsRelatedInfoModel = new NewsSimpleListModel();
                        // The page argument only selects the stored "xinchetab" page that answers
                        // a failure or a null news list.
                        newsRelatedInfoModel.news = NewsDbUtils.queryNews(page, "xinchetab");
                        httpResult.setData(newsRelatedInfoModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<NewsSimpleListModel> onResult(HttpResult<NewsSimpleListModel> NewsSimpleListModelHttpResult) {
                        if (NewsSimpleListModelHttpResult.data == null || NewsSimpleListModelHttpResult.data.news == null) {
                            NewsSimpleListModel newsRelatedInfoModel = new NewsSimpleListModel();
                            newsRelatedInfoModel.news = NewsDbUtils.queryNews(page, "xinchetab");
                            NewsSimpleListModelHttpResult.setData(newsRelatedInfoModel);
                        }
                        return NewsSimpleListModelHttpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }


    //新能源
    public Observable<HttpResult<NewsColumnModel>> getNewsColumnList(int carmodelid, String publishtime, int reftesh) {
        // page is always sent as "1", with publishtime and cid from the arguments. reftesh only
        // selects the stored "xinnengyuantab" page.
        ParamBuilder params = new ParamBuilder();
        params.put("publishtime", publishtime);
        params.put("cid", "" + carmodelid);
        params.put("page", "1");
        Observable<HttpResult<NewsColumnModel>> observable;
        // The list style picks between a POST to the switch URL and a GET to the older news host,
        // through NewsColumnApi.
        if (NewsPageManager.getInstance().isListStyleDefault()) {
            String url = "https://mobile-api.example/app_news/api/v1/switch/list_channel";
            observable = HttpRequests.createService(NewsColumnApi.class).postColumnList(url, params.getParams());
        } else {
            String url = "https://news-api.example/appnews/news/list/channel";
            observable = HttpRequests.createService(NewsColumnApi.class).getColumnList(url, params.getParams());
        }
        return observable
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<NewsColumnModel> onError(Throwable e) {
                        HttpResult<NewsColumnModel> httpResult = new HttpResult<>();
                        NewsColumnModel newsRelatedInfoModel = new NewsColumnModel();
                        newsRelatedInfoModel.list = NewsDbUtils.queryNews(reftesh, "xinnengyuantab");
                        httpResult.setData(newsRelatedInfoModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<NewsColumnModel> onResult(HttpResult<NewsColumnModel> NewsColumnModelHttpResult) {
                        if (NewsColumnModelHttpResult.data == null || NewsColumnModelHttpResult.data.list == null) {
                            NewsColumnModel newsRelatedInfoModel = new NewsColumnModel();
                            newsRelatedInfoModel.list = NewsDbUtils.queryNews(reftesh, "xinnengyuantab");
                            NewsColumnModelHttpResult.setData(newsRelatedInfoModel);
                        }
                        return NewsColumnModelHttpResult;
                    }
                })
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * No parameters are sent. Any failure becomes an empty HttpResult, so callers must check data.
     */
    public Observable<HttpResult<NewAutoShowModel>> getFirstExhibition() {
        ParamBuilder params = new ParamBuilder();
        return HttpRequests.createService(AutoShowApi.class).getFirst("https://mobile-api.example/web_exhibition/api/v1/index/getFirst",
                params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<NewAutoShowModel> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    public Observable<HttpResult<NewAutoShowModel>> getSecondExhibition() {
        ParamBuilder params = new ParamBuilder();
        // Uses the getFirst interface method, but @Url directs it to the getSecond endpoint. The
        // response is therefore parsed as NewAutoShowModel.
        return HttpRequests.createService(AutoShowApi.class).getFirst("https://mobile-api.example/web_exhibition/api/v1/index/getSecond",
                params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<NewAutoShowModel> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    /**
     * refresh is sent as pageIndex. The response type and its empty-result fallback are those of
     * the small-video model.
     */
    public Observable<HttpResult<AutoShowSmallVideoModel>> getThirdExhibition(int refresh) {
        ParamBuilder params = new ParamBuilder();
        params.put("pageIndex", refresh);
        return HttpRequests.createService(AutoShowApi.class).getThird("https://mobile-api.example/web_exhibition/api/v1/index/getThird",
                params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<AutoShowSmallVideoModel> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    /**
     * The data is typed as a String, so the JSON body is left for the caller to parse.
     */
    public Observable<HttpResult<String>> getCommonHomeFirst() {
        ParamBuilder params = new ParamBuilder();
        return HttpRequests.createService(AutoShowApi.class).getCommonHome("https://mobile-api.example/web_exhibition/api/v1/commonhome/getFirst",
                params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<String> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    /**
     * Shares getCommonHome with getCommonHomeFirst but points at the homepage block endpoint.
     * Errors become an empty HttpResult.
     */
    public Observable<HttpResult<String>> getHomepageBlockContent() {
        ParamBuilder params = new ParamBuilder();
        return HttpRequests.createService(AutoShowApi.class).getCommonHome("https://mobile-api.example/web_exhibition/api/v1/app/homepage/block_content",
                params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<String> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    /**
     * refresh becomes pageIndex with a fixed page size of "20". Errors become an empty HttpResult.
     */
    public Observable<HttpResult<AutoShowNewsModel>> getCommonHomeSecond(int refresh) {
        ParamBuilder params = new ParamBuilder();
        params.put("pageIndex", refresh);
        params.put("pageSize", "20");
        return HttpRequests.createService(AutoShowApi.class).getSecond("https://mobile-api.example/web_exhibition/api/v1/commonhome/getSecond",
                params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<AutoShowNewsModel> onError(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    public Observable<HttpResult<LiveTabTopModel>> getLiveTabTop() {
        ParamBuilder params = new ParamBuilder();
        return HttpRequests.createService(LiveApi.class)
                .getLives("https://mobile-api.example/app-video/api/v1/live/get_lives", params.getParams())
                .compose(MainScheduler.applySchedulers())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<LiveTabTopModel> onError(Throwable e) throws Exception {
                        HttpResult<LiveTabTopModel> httpResult = new HttpResult<>();
                        // The error's message is copied into the result, so the caller can show or
                        // log why the live list failed. data stays unset.
                        httpResult.message = e.getMessage();
                        return httpResult;
                    }
                });
    }

    /**
     * The values go out as named here: refresh becomes tabCode, live_status becomes page, and
     * serialId is added to the city id. There is no error fallback.
     */
    public Observable<HttpResult<NewsLiveModel>> getLiveList(int refresh, int live_status, int serialId) {
        ParamBuilder params = new ParamBuilder();
        params.put("tabCode", "" + refresh);
        params.put("page", "" + live_status);
        params.put("cityId", LocationHelper.getCityId());
        params.put("serialId", serialId);
        return HttpRequests.createService(LiveApi.class)
                .getLiveListNew("https://mobile-api.example/app-video/api/v1/live/get_liveList_new", params.getParams())
                .compose(MainScheduler.applySchedulers());
    }


    //优质文章栏目
    public Observable<HttpResult<QualityArticleProgramModel>> getClassicalList(int refresh, int pageSize, int reftesh) {
        // classicalType is fixed at 0. refresh is sent as pageIndex, while reftesh only picks the
        // stored page used when the request fails or the list is null.
        ParamBuilder params = new ParamBuilder();
        params.put("classicalType", 0);
        params.put("pageIndex", "" + refresh);
        params.put("pageSize", pageSize);
        // This chain ends after map, without MainScheduler.applySchedulers().
        return RxHttp.createService(NewsApi2.class)
                .postQualityArticleProgram("https://mobile-api.example/app_channel/api/v1/channel/classical", params.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onError((Throwable) o);
                    }

                    public HttpResult<QualityArticleProgramModel> onError(Throwable e) throws Exception {
                        HttpResult<QualityArticleProgramModel> httpResult = new HttpResult<>();
                        QualityArticleProgramModel qualityArticleProgramModel = new QualityArticleProgramModel();
                        // Shares the "yichehaotab" local category with getDraronoInfoList, so both
                        // fall back to the same stored news.
                        qualityArticleProgramModel.classicalList = NewsDbUtils.queryNews(reftesh, "yichehaotab");
                        httpResult.setData(qualityArticleProgramModel);
                        return httpResult;
                    }
                })
                .map(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onResult((HttpResult) o);
                    }

                    public HttpResult<QualityArticleProgramModel> onResult(HttpResult<QualityArticleProgramModel> qualityArticleProgramModelHttpResult) throws Exception {
                        if (qualityArticleProgramModelHttpResult.data == null || qualityArticleProgramModelHttpResult.data.classicalList == null) {
                            QualityArticleProgramModel qualityArticleProgramModel = new QualityArticleProgramModel();
                            qualityArticleProgramModel.classicalList = NewsDbUtils.queryNews(reftesh, "yichehaotab");
                            qualityArticleProgramModelHttpResult.setData(qualityArticleProgramModel);
                        }
                        return qualityArticleProgramModelHttpResult;
                    }
                });
    }

    public interface NewsSimpleListApi {
        @GET
        Observable<HttpResult<NewsSimpleListModel>> getChannelList(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * The same model is available by form POST or by GET query. getNewsColumnList picks between
     * them by list style.
     */
    public interface NewsColumnApi {

        @FormUrlEncoded
        @POST
        Observable<HttpResult<NewsColumnModel>> postColumnList(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Observable<HttpResult<NewsColumnModel>> getColumnList(@Url String url, @QueryMap Map<String, String> params);


    }

    public interface AutoShowApi {
        @GET
        Observable<HttpResult<NewAutoShowModel>> getFirst(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Observable<HttpResult<AutoShowSmallVideoModel>> getThird(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Observable<HttpResult<AutoShowNewsModel>> getSecond(@Url String url, @QueryMap Map<String, String> params);


        @GET
        Observable<HttpResult<String>> getCommonHome(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * The live-tab top list and the paged live list, both sent as GET queries.
     */
    public interface LiveApi {
        @GET
        Observable<HttpResult<LiveTabTopModel>> getLives(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Observable<HttpResult<NewsLiveModel>> getLiveListNew(@Url String url, @QueryMap Map<String, String> params);
    }

}
