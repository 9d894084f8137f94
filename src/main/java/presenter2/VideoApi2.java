/*
 * Retrofit service for the video feature. Every call takes the full request URL at call time
 * through @Url, so no path is fixed here, and then adds either named query or form fields or a
 * whole parameter map. All but three calls return an RxJava Observable of HttpResult wrapping a
 * model, which needs an RxJava call adapter and a matching converter on the Retrofit instance.
 * recordBehavior yields an unwrapped Object, and the two streaming downloads hand back the raw
 * ResponseBody. GET methods put arguments in the query string, while POST methods marked
 * @FormUrlEncoded send them as an urlencoded form body.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.AskStateBean;
import com.ralvadex.shortvideo.model.BannerVideoActivityModel;
import com.ralvadex.shortvideo.model.BgmList;
import com.ralvadex.shortvideo.model.BlackListModel;
import com.ralvadex.shortvideo.model.FollowState;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.LicenseData;
import com.ralvadex.shortvideo.model.LiveUsers;
import com.ralvadex.shortvideo.model.PriaseBean;
import com.ralvadex.shortvideo.model.RecordVipBean;
import com.ralvadex.shortvideo.model.ShareUrl;
import com.ralvadex.shortvideo.model.SignData;
import com.ralvadex.shortvideo.model.TopicVideo;
import com.ralvadex.shortvideo.model.VideoCommentIdBean;
import com.ralvadex.shortvideo.model.VideoCommentsModel;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.model.VideoPhoneBean;
import com.ralvadex.shortvideo.model.VideoSaleDetailBean;
import com.ralvadex.shortvideo.model.VideoTopicModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface VideoApi2 {

    /**
     * The server sees query names, not parameter names: personVId goes out as userId and the
     * pageSize argument as state.
     */
    @GET
    Observable<HttpResult<VideoList>> getUserVideos(@Url String url, @Query("pageNum") int pageNum, @Query("userId") long personVId,
                                                         @Query("state") int pageSize);

    /**
     * Reports a playback event; report type, video id, play duration and audio id all travel as
     * query parameters of a GET.
     */
    @GET
    Observable<HttpResult<String>> reportPlayback(@Url String url, @Query("reportType") int type,
                                                       @Query("videoId") long videoId, @Query("playDuration") long playDuration, @Query("audioId") int audioId);


    @GET
    Observable<HttpResult<VideoData>> getVideoDetail(@Url String url, @Query("videoId") long videoId);

    @GET
    Observable<HttpResult<List<HotTopic>>> getHotTopics(@Url String url, @Query("type") String type,
                                                             @Query("plat") int plat, @Query("appver") String appver);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<Object>> praiseObject(@Url String url,
                                                     @Field("objectId") long videoId, @Field("action") int state);

    /**
     * 获取评论列表
     */
    @GET
    Observable<HttpResult<VideoCommentsModel>> getVideoComments(@Url String url,
                                                                     @Query("objectId") long objectId, @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize, @Query("productId") int productId);


    /**
     * The type argument is sent as the single query parameter param.
     */
    @GET
    Observable<HttpResult<List<VideoData>>> getVideosByParam(@Url String url, @Query("param") String type);

    @GET
    Observable<HttpResult<List<BannerVideoActivityModel>>> getBannerVideos(@Url String url,
                                                                                @Query("type") String type, @Query("plat") int ppi, @Query("appVer") String version);

    /**
     * Both dealerid and the videoIds string go into the query; how several ids are joined inside
     * that one string is left to the caller.
     */
    @GET
    Observable<HttpResult<List<VideoData>>> getVideosByIds(@Url String url,
                                                                @Query("dealerid") String dealerid, @Query("videoIds") String type);

    /**
     * All seven share fields go into the form body, including the video id passed in the argument
     * named dealerid; publishTime is sent as the decimal text of the long.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<ShareUrl>> createShareUrl(@Url String url, @Field("videoId") String dealerid,
                                                         @Field("cover") String cover, @Field("title") String title, @Field("duration") int duration,
                                                         @Field("publishTime") long publishTime, @Field("serialId") String serialId, @Field("shareType") int shareType);

    @GET
    Observable<HttpResult<BgmList.BgmInfo>> getBgmInfo(@Url String url, @QueryMap HashMap<String, Object> param);

    /**
     * Each entry of item becomes a form field; as with query maps, a null key or value makes
     * Retrofit throw instead of skipping the entry.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<VideoData>> saveVideoData(@Url String url, @FieldMap Map<String, Object> item);


    /**
     * Takes nothing beyond the URL, so any context the server needs must already be in that
     * string.
     */
    @GET
    Observable<HttpResult<LicenseData>> getLicense(@Url String url);

    /**
     * Same request shape as unfollowUser; only the URL passed in decides whether the friend is
     * followed or unfollowed.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<FollowState>> followUser(@Url String url, @Field("friendId") int friendId);


    /**
     * Mirrors followUser field for field, so the endpoint URL is the only difference between the
     * two.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<FollowState>> unfollowUser(@Url String url, @Field("friendId") int friendId);

    /**
     * This observable is not wrapped in HttpResult, so the body is converted straight into a plain
     * Object and no result code is exposed.
     */
    @GET
    Observable<Object> recordBehavior(@Url String url,
                                           @Query("businessId") int businessId, @Query("businessType") int businessType, @Query("source") int source);

    /**
     * The argument named businessId is sent as videoId.
     */
    @GET
    Observable<HttpResult<String>> getVideoStatus(@Url String url,
                                                       @Query("videoId") long businessId);

    /**
     * Like createShareUrl but with only objectId and cover in the form body.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<ShareUrl>> createCoverShare(@Url String url, @Field("objectId") String objectId,
                                                           @Field("cover") String cover);

    /**
     * The payload is typed as Object, so callers can inspect the HttpResult wrapper but get no
     * model.
     */
    @GET
    Observable<HttpResult<Object>> submitParams(@Url String url, @QueryMap HashMap<String, Object> params);

    @GET
    Observable<HttpResult<List<TopicVideo>>> getTopicVideos(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HttpResult<List<VideoTopicModel>>> getVideoTopics(@Url String url, @Query("page") int pageSize);

    @GET
    Observable<HttpResult<VideoData>> getVideoInfo(@Url String url, @Query("videoId") long topVideoId);

    /**
     * The map argument named topicId is the whole query map, not a single id; each entry becomes
     * its own parameter.
     */
    @GET
    Observable<HttpResult<VideoDataWithOperation>> getVideoWithOperation(@Url String url, @QueryMap Map<String, Object> topicId);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    @GET
    Observable<HttpResult<VideoDetAlertBean>> getVideoAlert(@Url String url);

    @GET
    Observable<HttpResult<LiveUsers>> getLiveUsers(@Url String url, @Query("page") int pageSize);

    @GET
    Observable<HttpResult<String>> getVideoLink(@Url String url, @Query("videoId") long videoId);

    @GET
    Observable<HttpResult<VideoList>> getVideoList(@Url String url, @QueryMap Map<String, Object> topicId);

    /**
     * Streaming variant delivered through an Observable; the emitted ResponseBody is still an open
     * stream that the subscriber must consume and close.
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadStream(@Url String url);

    @GET
    Observable<HttpResult<String>> getVideoText(@Url String url, @Query("videoId") long videoId);

    /**
     * All interaction fields travel in the form map; the reply is decoded into an
     * InteractionPriseBean inside HttpResult.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<InteractionPriseBean>> submitInteraction(@Url String url, @FieldMap Map<String, Object> reqInteractionBeans);

    @GET
    @Streaming
    Observable<HttpResult<RecordVipBean>> downloadVipRecord(@Url String url);

    @GET
    Observable<HttpResult<PriaseBean>> getPraiseList(@Url String url, @QueryMap Map<String, Object> maps);

    /**
     * encoded = false tells Retrofit the names and values are not yet encoded, so it URL-encodes
     * them itself; text encoded beforehand would be encoded twice.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<VideoCommentIdBean>> postCommentId(@Url String url, @FieldMap(encoded = false) Map<String, Object> reqInteractionBeans);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<Object>> submitAction(@Url String url, @FieldMap(encoded = false) Map<String, Object> maps);

    /**
     * Paging keys and filters are whatever the caller puts in the map; nothing here fixes their
     * names.
     */
    @GET
    Observable<HttpResult<VideoList>> getVideoFeed(@Url String url, @QueryMap Map<String, Object> maps);

    @POST
    @FormUrlEncoded
    Observable<HttpResult<String>> submitText(@Url String url, @FieldMap(encoded = false) Map<String, Object> map);

    @GET
    Observable<HttpResult<AskStateBean>> getAskState(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Despite the get prefix this is a form POST, so its parameters go in the body rather than the
     * URL.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<VideoSaleDetailBean>> getSaleDetail(@Url String url, @FieldMap(encoded = false) Map<String, Object> map);

    @GET
    Observable<HttpResult<BlackListModel>> getBlackList(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Also a form POST; the map is encoded by Retrofit and sent in the body.
     */
    @POST
    @FormUrlEncoded
    Observable<HttpResult<VideoPhoneBean>> getPhoneInfo(@Url String url, @FieldMap(encoded = false) Map<String, Object> map);

    /**
     * Same shape as getVideoFeed and getVideoList: a GET driven entirely by the caller's query
     * map.
     */
    @GET
    Observable<HttpResult<VideoList>> getVideoPage(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HttpResult<SignData>> getSignInfo(@Url String url);

    //拉取bgm列表
    @GET
    Observable<HttpResult<BgmList>> getBgmList(@Url String url, @Query("playId") int playId,
                                                    @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
