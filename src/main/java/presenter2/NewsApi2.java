/*
 * Retrofit service for the news side of the app: home tabs, feeds, video, album, column, topic,
 * banner, ad and publishing data. Nearly every call takes its full address through @Url, so one
 * interface serves many hosts. GET calls send options as query parameters and POST calls send them
 * as a form-encoded body. Several models can be fetched either way, and each call returns an
 * RxJava Observable of HttpResult wrapping the parsed payload.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.AnimModel;
import com.ralvadex.news.model.CarModelAutoBean;
import com.ralvadex.news.model.CarModelNewsSubBean;
import com.ralvadex.news.model.CarModelNewsTabBean;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.model.ColumnListModel;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.IndexHeaderBannerBean;
import com.ralvadex.news.model.LiveStateModel;
import com.ralvadex.news.model.MemberInfo;
import com.ralvadex.news.model.NewTabHeadModel;
import com.ralvadex.news.model.NewsCityTabShowModel;
import com.ralvadex.news.model.NewsFeed;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.NewsSimpleListModel;
import com.ralvadex.news.model.OriginalColumn;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.PublishEnable;
import com.ralvadex.news.model.QualityArticleProgramModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabColumnInfoFlowModel;
import com.ralvadex.news.model.TabColumnItemModel;
import com.ralvadex.news.model.TabOriginalBannerBean;
import com.ralvadex.news.model.TabOriginalModel;
import com.ralvadex.news.model.TabVideoLiveModel;
import com.ralvadex.news.model.TabVideoModel;
import com.ralvadex.news.model.TabDraronoMediaModel;
import com.ralvadex.news.model.TabDraronoModel;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.model.TopAdModel;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.model.VideoGuideAtlasModel;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.VideoRelevantData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface NewsApi2 {
    /**
     * Only the address is sent, so any parameters must already be in the url string.
     */
    @GET
    Observable<HttpResult<TabVideoLiveModel>> getTabVideoLive(@Url String url);

    /**
     * The int userId is sent as its decimal text in the userId query parameter.
     */
    @GET
    Observable<HttpResult<List<HisVideoBean>>> getHisVideos(@Url String url, @Query("userId") int userId);

    @GET("https://api.carnews.example/app/getresourcebygroups")
    Observable<HttpResult<Map<String, Object>>> getResourceGroups(@Query("GroupNames") String groupNames, @Query("PlatForm") int platform, @Query("AppVer") String appVer);

    /**
     * Sends the single id query parameter; the caller supplies the rest of the address.
     */
    @GET
    Observable<HttpResult<TopicDetailModel>> getTopicDetail(@Url String url, @Query("id") String id);

    /**
     * A POST despite its get name. It demands a HashMap rather than any Map, so callers holding
     * another Map type must copy into a HashMap first.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<ColumnListModel>>> getColumnList(@Url String url, @FieldMap HashMap<String, String> params);

    @GET
    Observable<HttpResult<VideoDetailModel>> getVideoDetail(@Url String url, @QueryMap Map<String, String> options);

    /**
     * Like getTabVideoLive, this sends nothing beyond the url itself.
     */
    @GET
    Observable<HttpResult<CarModelNewsTabBean>> getCarModelNewsTab(@Url String url);

    /**
     * Sends only the type query parameter alongside the caller's address.
     */
    @GET
    Observable<HttpResult<RedPaymentTimeModel>> getRedPaymentTime(@Url String url, @Query("type") String type);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<VideoRelevantData>> getVideoRelevant(@Url String url, @FieldMap Map<String, String> options);

    /**
     * The WeMediaAlbumModel payload can be fetched by this form POST or by the GET of
     * getWeMediaAlbum; the two differ only in where the options travel.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<WeMediaAlbumModel>> postWeMediaAlbum(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Same payload and options as postWeMediaAlbum, but the entries travel as query parameters.
     */
    @GET
    Observable<HttpResult<WeMediaAlbumModel>> getWeMediaAlbum(@Url String url, @QueryMap Map<String, String> options);

    /**
     * getNewsDynamic and postNewsDynamic share one payload, so pick the one whose HTTP method the
     * address expects.
     */
    @GET
    Observable<HttpResult<NewsDynamicModel>> getNewsDynamic(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<NewsDynamicModel>> postNewsDynamic(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Video tab data comes only from this form POST; no GET twin is declared.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<TabVideoModel>> postTabVideo(@Url String url, @FieldMap Map<String, String> options);

    /**
     * getTabOriginal and postTabOriginal both return TabOriginalModel, as do the simple-list pair
     * and the TabDraronoMedia pair below.
     */
    @GET
    Observable<HttpResult<TabOriginalModel>> getTabOriginal(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<NewsSimpleListModel>> getNewsSimpleList(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<TabOriginalModel>> postTabOriginal(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<NewsCityTabShowModel>> getNewsCityTabShow(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<NewsSimpleListModel>> postNewsSimpleList(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Returns a bare list of banner beans instead of a wrapper model.
     */
    @GET
    Observable<HttpResult<List<IndexHeaderBannerBean>>> getIndexHeaderBanners(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<TabDraronoModel>> postTabDrarono(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<TabOriginalBannerBean>>> getTabOriginalBanners(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<TabDraronoMediaModel>> getTabDraronoMedia(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<TabDraronoMediaModel>> postTabDraronoMedia(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Declared with ArrayList rather than List, so the parsed payload can be used where the
     * concrete type is required.
     */
    @GET
    Observable<HttpResult<ArrayList<PublishBtnBean>>> getPublishBtns(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<HomeTabs>> postHomeTabs(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<TopAdModel>> getTopAd(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<LiveStateModel>> getLiveState(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<AnimModel>> getAnim(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<UserActiveModel>> postUserActive(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<NewsDetailModel>> getNewsDetail(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<OriginalColumn>>> getOriginalColumns(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<TabColumnInfoFlowModel>> postTabColumnInfoFlow(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Recommended users come back as a plain list from a form POST.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<List<RecommendUserBean>>> postRecommendUsers(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<VideoGuide>>> getVideoGuides(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<NewsRecommend>>> getNewsRecommends(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<CarModelAutoBean>> postCarModelAuto(@Url String url, @FieldMap Map<String, String> options);

    /**
     * getVideoGuideAtlas and getVideoGuideAtlasList are two GET calls with the same signature and
     * payload; only the address the caller passes sets them apart.
     */
    @GET
    Observable<HttpResult<VideoGuideAtlasModel>> getVideoGuideAtlas(@Url String url, @QueryMap Map<String, String> options);

    /**
     * getTangDouBeans and getTangDouItems likewise share a signature and payload, differing only
     * by the caller's address.
     */
    @GET
    Observable<HttpResult<List<TangDouBean>>> getTangDouBeans(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<MemberInfo>> postMemberInfo(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<TangDouBean>>> getTangDouItems(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<NewTabHeadModel>> getNewTabHead(@Url String Url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<NewsFeed>> getNewsFeed(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<ChoiceTopicBean>>> getChoiceTopics(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<NewsHomeAdBallBean>>> getHomeAdBalls(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<PublishEnable>> getPublishEnable(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<QualityArticleProgramModel>> postQualityArticleProgram(@Url String url, @FieldMap Map<String, String> options);

    @GET
    Observable<HttpResult<AlbumNews>> getRelatedImages(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<VideoGuideAtlasModel>> getVideoGuideAtlasList(@Url String url, @QueryMap Map<String, String> options);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<CarModelNewsSubBean>> postCarModelNewsSub(@Url String url, @FieldMap Map<String, String> options);

    /**
     * Like every call here, this yields an Observable that does nothing until subscribed, so
     * merely calling the method sends no request.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<TabColumnItemModel>> postTabColumnItem(@Url  String url, @FieldMap Map<String, String> options);
}
