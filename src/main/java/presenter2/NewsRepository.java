/*
 * Requests the data for a news detail page (article detail, its dynamic data, related articles,
 * news and cars, comments and a star list) and posts an encrypted view report. Each request goes
 * through a small Retrofit interface declared next to the method that uses it. Every call creates
 * its service anew and passes the full URL through @Url. POST calls send the map as form fields,
 * and GET calls send it as query parameters. Every method observes on MainScheduler. Most also
 * turn any error into an empty HttpResult, but getStarList and reportArticleView let failures
 * reach the subscriber. getNewsDynamic and getNewsShow choose their endpoint from NewsPageManager
 * flags, which are read on each call.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CipherUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.NewCommentModel;
import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.ShareDataModel;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.itemmodel.DetailRelevantData;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.ParamBuilder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class NewsRepository {

    /**
     * Both variants produce NewsDetailModel, so getPartnerArticleDetail and getNewsShow share this
     * interface even though they call different endpoints.
     */
    public interface NewsDetailApi {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<NewsDetailModel>> postNewsDetail(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Observable<HttpResult<NewsDetailModel>> fetchNewsDetail(@Url String url, @QueryMap Map<String, String> params);
    }

    public Observable<HttpResult<NewsDetailModel>> getPartnerArticleDetail(String articleId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("newsId", articleId);
        // type is sent as decimal text, so 3 becomes "3". The coordinates come from NewsPrefs and
        // default to "0" when nothing is stored.
        params.put("type", type + "");
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));
        // This is the only method that builds its service with RxHttp.createService instead of
        // HttpRequests. Because observeOn precedes onErrorReturn, the empty fallback is also
        // delivered on MainScheduler.
        return RxHttp.createService(NewsDetailApi.class).fetchNewsDetail("https://mapi.news-app.example/app_news/api/v1/area/get_partner_article_detail", params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                // The untyped apply casts the error to Throwable and hands it to handleError.
                // Every mapper in this class follows this pattern and returns a new, empty
                // HttpResult of the method's type.
                return handleError((Throwable) o);
            }

            public HttpResult<NewsDetailModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<NewsDetailModel>();
            }
        });
    }

    public interface RelatedArticleApi {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<DetailRelevantData>> postRelatedArticles(@Url String url, @FieldMap Map<String, String> params);
    }

    public Observable<HttpResult<DetailRelevantData>> getRelatedArticles(String groupType, String newsId, String contentType, String serialIds, String productId) {
        // The five arguments are forwarded unchanged, with no null or empty checks, and city,
        // location, device and network values are added to them.
        ParamBuilder builder = new ParamBuilder();
        builder.put("groupType", groupType);
        builder.put("newsId", newsId);
        builder.put("contentType", contentType);
        builder.put("serialIds", serialIds);
        builder.put("productId", productId);
        builder.put("cityid", LocationHelper.getCityId());
        builder.put("lat", NewsPrefs.getString("latitude_city", "0"));
        builder.put("lng", NewsPrefs.getString("longitude_city", "0"));
        builder.put("model", DeviceInfo.getInstance().getModelSafe());
        builder.put("brand", DeviceInfo.getInstance().getModelSafe());
        builder.put("nettype", CommonUtils.getNetworkType());
        // The scene is chosen by exact string match. contentType "20" gives the first value, and
        // any other value, including null or " 20", gives the second. getRelateNews makes the same
        // choice from an int.
        String scene = TextUtils.equals("20", contentType) ? "yichexinwenxiangqingye" : "zimeitixinwenxiangqingye";
        builder.put("scene", scene);
        return HttpRequests.createService(RelatedArticleApi.class).postRelatedArticles("https://mapi.news-app.example/app_news/api/v1/news/article_details_related", builder.getParams()).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<DetailRelevantData> handleError(Throwable throwable) throws Exception {
                return new HttpResult<DetailRelevantData>();
            }
        });
    }


    /**
     * The same dynamic model is available from a form POST or a GET query. getNewsDynamic uses one
     * or the other depending on its flag.
     */
    public interface NewsDynamicApi {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<NewsDynamicModel>> postNewsDynamic(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Observable<HttpResult<NewsDynamicModel>> fetchNewsDynamic(@Url String url, @QueryMap Map<String, String> params);
    }

    /**
     * This GET-only interface is used by getNewsDynamicByType with the constant URL from
     * ApiUrls.SwitchUrls.
     */
    public interface NewsDynamicQueryApi {

        @GET
        Observable<HttpResult<NewsDynamicModel>> fetchNewsDynamicByType(@Url String url, @QueryMap Map<String, String> params);
    }

    public Observable<HttpResult<NewsDynamicModel>> getNewsDynamic(String newsId, int type) {
        ParamBuilder builder = new ParamBuilder();
        builder.put("id", newsId);
        // type is sent as decimal text, so 1 becomes "1". The builder's params field is passed
        // directly, so both branches send the same map.
        builder.put("type", type + "");
        // A switch flag chooses between the POST endpoint and the older GET endpoint
        if (NewsPageManager.getInstance().isCommentStyleDefault()) {
            // The flag is read on every call, so changing it in NewsPageManager affects the next
            // request without recreating this repository.
            return HttpRequests.createService(NewsDynamicApi.class).postNewsDynamic("https://mapi.news-app.example/app_news/api/v1/switch/news_dynamic", builder.params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
                @Override
                public Object apply(Object o) throws Exception {
                    return handleError((Throwable) o);
                }

                public HttpResult<NewsDynamicModel> handleError(Throwable throwable) throws Exception {
                    return new HttpResult<NewsDynamicModel>();
                }
            });
        }
        // Reached only when isCommentStyleDefault is false. The same id and type go into the query
        // string instead of a form body.
        return HttpRequests.createService(NewsDynamicApi.class).fetchNewsDynamic("https://newsapi.news-app.example/appnews/news/dynamic", builder.params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<NewsDynamicModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<NewsDynamicModel>();
            }
        });
    }

    /**
     * Unlike getNewsDynamic, type arrives as a String and is sent as is. The URL comes from a
     * constant, and no flag is checked.
     */
    public Observable<HttpResult<NewsDynamicModel>> getNewsDynamicByType(String newsId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("id", newsId);
        params.put("type", type);
        return HttpRequests.createService(NewsDynamicQueryApi.class).fetchNewsDynamicByType(ApiUrls.SwitchUrls.VIDEO_DYNAMIC_URL, params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<NewsDynamicModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<NewsDynamicModel>();
            }
        });
    }

    public interface RelatedNewsApi {
        @GET
        Observable<HttpResult<NewsRecommModel>> fetchRelatedNews(@Url String url, @QueryMap Map<String, String> params);
    }

    public Observable<HttpResult<NewsRecommModel>> getRelateNews(String newsId, String serialIds, int contentType) {
        final Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        params.put("contentType", contentType + "");
        // A null or empty serialIds is sent as an empty string, so the key is always present.
        params.put("serialIds", TextUtils.isEmpty(serialIds) ? "" : serialIds);
        params.put("cityid", LocationHelper.getCityId());
        params.put("lat", NewsPrefs.getString("latitude_city", "0"));
        params.put("lng", NewsPrefs.getString("longitude_city", "0"));
        params.put("model", DeviceInfo.getInstance().getModelSafe());
        params.put("brand", DeviceInfo.getInstance().getModelSafe());
        params.put("nettype", CommonUtils.getNetworkType());
        // This is the same choice as in getRelatedArticles, made by int comparison: contentType 20
        // gives the first scene and any other number gives the second.
        String scene = contentType == 20 ? "yichexinwenxiangqingye" : "zimeitixinwenxiangqingye";
        params.put("scene", scene);
        return HttpRequests.createService(RelatedNewsApi.class).fetchRelatedNews("https://mapi.news-app.example/app_news/api/v1/news/get_relate_news", params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<NewsRecommModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<NewsRecommModel>();
            }
        });
    }

    public Observable<HttpResult<NewsDetailModel>> getNewsShow(String newsId, int type) {
        ParamBuilder builder = new ParamBuilder();
        builder.put("id", newsId);
        builder.put("type", type + "");

        // When isVideoStyleDefault is true, id and type go as form fields to the POST endpoint.
        // Otherwise they go as query parameters to the GET endpoint below. Both responses are
        // parsed into NewsDetailModel.
        if (NewsPageManager.getInstance().isVideoStyleDefault()) {
            return HttpRequests.createService(NewsDetailApi.class).postNewsDetail("https://mapi.news-app.example/app_news/api/v1/switch/news_show", builder.params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
                @Override
                public Object apply(Object o) throws Exception {
                    return handleError((Throwable) o);
                }

                public HttpResult<NewsDetailModel> handleError(Throwable throwable) throws Exception {
                    return new HttpResult<NewsDetailModel>();
                }
            });
        }
        return HttpRequests.createService(NewsDetailApi.class).fetchNewsDetail("https://newsapi.news-app.example/appnews/news/show", builder.params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<NewsDetailModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<NewsDetailModel>();
            }
        });
    }

    public interface CommentApi {
        @GET
        Observable<HttpResult<NewCommentModel>> fetchComments(@Url String url, @QueryMap Map<String, String> params);
    }

    public Observable<HttpResult<NewCommentModel>> getComments(int productId, String objectId, int pageIndex) {
        // The page size is fixed at 20 for every request. productId and pageIndex are sent as
        // decimal text, so productId 5 and pageIndex 2 become "5" and "2".
        String pageSize = "20";
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId + "");
        params.put("objectId", objectId);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize);
        return HttpRequests.createService(CommentApi.class).fetchComments("https://newsapi.news-app.example/comment/app/getdata", params).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<NewCommentModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<NewCommentModel>();
            }
        });
    }

    public interface RelevantCarApi {
        @GET
        Observable<HttpResult<RelevantCarModel>> fetchRelevantCars(@Url String hostUrl, @QueryMap Map<String, String> params);
    }

    public Observable<HttpResult<RelevantCarModel>> getRelevantCars(String serialIds) {
        ParamBuilder builder = new ParamBuilder();
        // The city id from LocationHelper is sent together with the caller's serialIds as query
        // parameters. A failure yields an empty HttpResult instead of an error.
        builder.put("cityId", LocationHelper.getCityId());
        builder.put("serialIds", serialIds);
        return HttpRequests.createService(RelevantCarApi.class).fetchRelevantCars("https://mapi.news-app.example/app_carmodel/api/v1/summary/get_relate_serial", builder.getParams()).observeOn(MainScheduler.getInstance()).onErrorReturn(new ResponseMapper() {
            @Override
            public Object apply(Object o) throws Exception {
                return handleError((Throwable) o);
            }

            public HttpResult<RelevantCarModel> handleError(Throwable throwable) throws Exception {
                return new HttpResult<RelevantCarModel>();
            }
        });
    }

    public interface ShareDataApi {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<ShareDataModel>> fetchShareData(@Url String url, @FieldMap Map<String, String> params);
    }

    /**
     * Unlike the other interfaces, this one takes Object values, so getStarList can forward a
     * HashMap<String, Object> without converting the values to strings.
     */
    public interface StarListApi {
        @FormUrlEncoded
        @POST
        Observable<HttpResult<StarLevelFooterBean>> fetchStars(@Url String url, @FieldMap Map<String, Object> params);
    }

    public Observable<HttpResult<StarLevelFooterBean>> getStarList(HashMap<String, Object> params) {
        // The caller's map goes out as form fields unchanged. There is no onErrorReturn, so a
        // failure reaches the subscriber as onError on MainScheduler.
        return HttpRequests.createService(StarListApi.class).fetchStars("https://mapi.news-app.example/app_news/api/v1/star/star_list", params).observeOn(MainScheduler.getInstance());
    }

    /**
     * dvid and newsIds are serialized to JSON and encrypted with CipherUtils under the field's name.
     * The result is posted as the single "token" field.
     */
    public Observable<HttpResult<UserActiveModel>> reportArticleView(String newsIds) {
        ParamBuilder builder = new ParamBuilder();
        // The device id comes from ClueHelper, using the context held by LibCommonInit, and put
        // returns the builder so both entries are added in one chain.
        builder.put("dvid", ClueHelper.getDeviceId(LibCommonInit.getContext())).put("newsIds", newsIds);
        Gson gson = new Gson();
        // Gson turns the parameter map into one JSON object with the keys dvid and newsIds. This
        // string, not the map, is what gets encrypted.
        String json = gson.toJson(builder.getParams());
        // The parameters are sent encrypted as a single token; an empty token is sent if encryption fails
        String cypto = "";
        try {
            cypto = CipherUtils.encrypt(json, "token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The outgoing form holds only the token key, so dvid and newsIds are never sent as
        // separate plain fields.
        Map<String, String> params = new HashMap<>();
        params.put("token", cypto);
        // This call uses NewsApi2 instead of an interface declared in this class. It has no error
        // fallback, so a failed report reaches onError on MainScheduler.
        return HttpRequests.createService(NewsApi2.class).postUserActive("https://appapi-gw.news-app.example/trigged-svc/passiveTask/addForView", params).observeOn(MainScheduler.getInstance());
    }
}
