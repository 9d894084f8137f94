/*
 * Fetches the remote data for the home screen through one NewsApi2 service that the instance
 * holds, and returns each response as an RxJava Observable of HttpResult. Most methods build a
 * parameter map from fixed values, DeviceInfo, LocationHelper or the caller's arguments, then send
 * it with a fixed URL. Some methods move delivery to MainScheduler, and some replace a network
 * error with an empty HttpResult through onErrorReturn, so their subscribers get an empty result
 * followed by completion instead of an error. One tag-list call can instead return a cached JSON
 * response from HashedKeyStore, and one clears a cached entry when its request fails.
 */
package presenter2;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.LiveStateModel;
import com.ralvadex.news.model.MemberInfo;
import com.ralvadex.news.model.NewTabHeadModel;
import com.ralvadex.news.model.NewsFeed;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.HashedKeyStore;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.ParamBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class HomeRepository {
    /**
     * The service is created once per repository and shared by every request method, so each new
     * HomeRepository builds its own service through HttpRequests.
     */
    private final NewsApi2 service = HttpRequests.createService(NewsApi2.class);

    public Observable<HttpResult<RedPaymentTimeModel>> getRedPaymentTime() {
        // Sends a fixed second argument along with the URL. There is no error fallback, so a
        // failed request reaches the subscriber as onError after the switch to MainScheduler.
        return service.getRedPaymentTime("https://gw.news-app.example/provider-red-packets/red-packet-rain/get-time", "首页").observeOn(MainScheduler.getInstance());
    }

    public Observable<HttpResult<NewTabHeadModel>> getTabHead() {
        // No entries are added to the builder, so the request carries only what ParamBuilder
        // itself puts into getParams.
        ParamBuilder builder = new ParamBuilder();
        // observeOn comes before onErrorReturn, so the empty fallback is also created and
        // delivered on MainScheduler.
        return service.getNewTabHead("https://mapi.news-app.example/app_config/api/v1/home/material/common_show", builder.getParams()).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            // The untyped apply casts the incoming error to Throwable and passes it to the typed
            // handleError. The other mappers in this class have the same shape.
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            // Returns a new HttpResult with nothing set here and keeps no record of the cause, so
            // the subscriber sees the failure only as an empty result.
            public HttpResult<NewTabHeadModel> handleError(Throwable throwable) {
                return new HttpResult<NewTabHeadModel>();
            }
        });
    }

    public Observable<HttpResult<List<IndexHeaderBannerBean>>> getFocusBanners() {
        Map<String, String> paramsMap = new HashMap<>();
        // The banner, publish-button and both tag requests all go to the same GetUseCarByTagsType
        // URL and differ mainly in their type value.
        paramsMap.put("type", "ShouyeFocusImage");
        paramsMap.put("plat", "1");
        paramsMap.put("appver", DeviceInfo.getInstance().getVersionName());
        return service.getIndexHeaderBanners("https://api.news-app.example/usecar/GetUseCarByTagsType", paramsMap)
                .observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return handleError((Throwable) o);
                    }

                    public HttpResult<List<IndexHeaderBannerBean>> handleError(Throwable throwable) {
                        return new HttpResult<List<IndexHeaderBannerBean>>();
                    }
                });
    }

    public Observable<HttpResult<HomeTabs>> getHomeTabs() {
        ParamBuilder builder = new ParamBuilder();
        builder.put("cityId", LocationHelper.getCityId());
        // An empty latitude or longitude is replaced by "0", so both keys are always sent. For
        // example, an empty latitude string goes out as lat=0.
        builder.put("lat", StringUtils.isEmpty(LocationHelper.getLatitude()) ? "0" : LocationHelper.getLatitude());
        builder.put("lng", StringUtils.isEmpty(LocationHelper.getLongitude()) ? "0" : LocationHelper.getLongitude());
        builder.put("model", DeviceInfo.getInstance().getModelSafe());
        builder.put("brand", DeviceInfo.getInstance().getModelSafe());
        builder.put("source", "2");
        builder.put("netType", CommonUtils.getNetworkType());
        builder.put("requestTrigger", "1");
        // There is no onErrorReturn here, so a failure reaches onError on MainScheduler, unlike
        // the banner and header calls.
        return service.postHomeTabs("https://mapi.news-app.example/app_news/api/v1/sell/get_materialsV2", builder.getParams())
                .observeOn(MainScheduler.getInstance());
    }

    public Observable<HttpResult<LiveStateModel>> getLiveState() {
        Map<String, String> params = new HashMap<>();
        params.put("cityId", LocationHelper.getCityId());
        // There is no observeOn and no fallback, so results and errors arrive on whichever thread
        // the service emits on. The subscriber has to switch to MainScheduler itself if it needs
        // to.
        return service.getLiveState("https://mapi.news-app.example/app-video/api/v1/live/get_islive", params);
    }

    public Observable<HttpResult<ArrayList<PublishBtnBean>>> getPublishButtons() {
        ParamBuilder paramBuilder = new ParamBuilder();
        // put returns the builder, which is what allows the chain. plat is passed here as the int
        // 1, not as the string "1" that the Map-based calls use.
        paramBuilder.put("type", "IndexPublish")
                .put("plat", 1)
                .put("appver", DeviceInfo.getInstance().getVersionName());
        // Like getLiveState, this call has no scheduler switch and no error fallback.
        return service.getPublishBtns("https://api.news-app.example/usecar/GetUseCarByTagsType", paramBuilder.getParams());
    }

    public Observable<HttpResult<List<TangDouBean>>> getTangDouList() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "NewHomePageTag");
        params.put("plat", "1");
        params.put("appver", DeviceInfo.getInstance().getVersionName());
        // onErrorReturn sits before observeOn, so the cache read and the JSON parsing in
        // handleError run on the upstream thread. Only the value they produce is moved to
        // MainScheduler.
        return service.getTangDouBeans("https://api.news-app.example/usecar/GetUseCarByTagsType", params)
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return handleError((Throwable) o);
                    }

                    // On failure, fall back to the cached response if it is still valid
                    public HttpResult<List<TangDouBean>> handleError(Throwable throwable) throws Exception {
                        try {
                            // The cached JSON is read under a fixed key string. A missing or empty
                            // value skips parsing and falls through to the empty result.
                            String value = HashedKeyStore.getValue("https://api.ycapp.drarono.com/usecar/GetUseCarByTagsType_header");
                            if (!StringUtils.isEmpty(value)) {
                                // The anonymous TypeToken subclass keeps the full generic type, so
                                // Gson builds List<TangDouBean> elements instead of generic maps.
                                Type type = new TypeToken<HttpResult<List<TangDouBean>>>() {
                                }.getType();
                                HttpResult<List<TangDouBean>> tangdouBeanStickResult = new Gson().fromJson(value, type);
                                // The parsed cache is used only if PageStateHelper.isResultValid
                                // accepts it. Otherwise it is treated like any other miss.
                                if (PageStateHelper.isResultValid(tangdouBeanStickResult)) {
                                    return tangdouBeanStickResult;
                                }
                            }

                        } catch (JsonSyntaxException e) {
                            // Only malformed JSON is caught. Any other exception leaves
                            // handleError, and RxJava then ends the stream with an error instead
                            // of a value.
                            e.printStackTrace();
                        }
                        return new HttpResult<List<TangDouBean>>();
                    }
                }).observeOn(MainScheduler.getInstance());
    }


    public Observable<HttpResult<List<TangDouBean>>> getTangDouBackground() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "TangDouBgImage");
        params.put("plat", "1");
        params.put("appver", DeviceInfo.getInstance().getVersionName());
        return
                service.getTangDouItems("https://api.news-app.example/usecar/GetUseCarByTagsType", params).onErrorReturn(
                        new ResponseMapper() {
                            @Override
                            public Object apply(Object o) throws Exception {
                                return handleError((Throwable) o);
                            }

                            public HttpResult<List<TangDouBean>> handleError(Throwable throwable) {
                                // The cached entry under this fixed key is removed before the
                                // empty result is returned, so later reads of that key find
                                // nothing.
                                HashedKeyStore.removeValue("https://api.ycapp.drarono.com/usecar/GetUseCarByTagsType_tangdoubg");
                                return new HttpResult<List<TangDouBean>>();
                            }
                        }).observeOn(MainScheduler.getInstance());
    }

    public Observable<HttpResult<MemberInfo>> getMemberInfo(String appId) {
        ParamBuilder builder = new ParamBuilder();
        // guestUid is the caller's appId, passed unchanged. There is no observeOn, so the response
        // or the empty fallback arrives on the service's emitting thread.
        builder.put("guestUid", appId);
        return service.postMemberInfo("https://mapi.news-app.example/app_third/api/v1/mocard/get_member_status_info", builder.getParams())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return handleError((Throwable) o);
                    }

                    public HttpResult<MemberInfo> handleError(Throwable throwable) throws Exception {
                        return new HttpResult<MemberInfo>();
                    }
                });
    }

    public Observable<HttpResult<NewsFeed>> getNewsFeed() {
        ParamBuilder builder = new ParamBuilder();
        builder.put("groupnames", "draronoPlus").put("platform", 1).put("appver", (DeviceInfo.getInstance().getVersionName()));
        // There is no error fallback, so a failed feed request reaches onError on MainScheduler.
        // The version name is sent as appver together with platform 1.
        return service.getNewsFeed("https://api.news-app.example/carapp/getresourcebygroups", builder.getParams()).observeOn(MainScheduler.getInstance());
    }

    public Observable<HttpResult<List<NewsHomeAdBallBean>>> getHomeAdBalls(String groupName) {

        ParamBuilder builder = new ParamBuilder();
        // groupName comes from the caller, so one method can serve several groups. The version is
        // sent under the key "version" here, not "appver". There is no scheduler switch and no
        // fallback.
        builder.put("groupName", groupName).put("clientType", 1).put("version", DeviceInfo.getInstance().getVersionName());
        return service.getHomeAdBalls("https://mapi.news-app.example/app_config/api/v1/material/common_material", builder.getParams());
    }

    public Observable<HttpResult<List<ChoiceTopicBean>>> getTopicList() {
        Map<String, String> params = new HashMap<>();

        // Sends an empty parameter map. Like getLiveState, it has no scheduler switch and no error
        // fallback.
        return service.getChoiceTopics("https://mapi.news-app.example/app_channel/api/v1/topic/topic_list", params);
    }
}
