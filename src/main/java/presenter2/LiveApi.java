/*
 * Retrofit service for live-room data: room info, comment pages, first-watch and red-packet state,
 * share data, counts, lists and recommendations, plus posting actions and comments. Every call
 * takes its full address through @Url, so the caller picks the host, and each returns an
 * Observable of HttpResult.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.LiveCommentsModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareLiveModel;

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

public interface LiveApi {
    /**
     * Only the room id is sent, as the liveId query parameter.
     */
    @GET
    Observable<HttpResult<LiveModel>> getLiveInfo(@Url String url, @Query("liveId") String liveId);

    /**
     * Each map entry becomes one query parameter; both comment calls share the LiveCommentsModel
     * payload and differ only in the address and options the caller passes.
     */
    @GET
    Observable<HttpResult<LiveCommentsModel>> getLiveComments(@Url String url, @QueryMap Map<String,String> options);


    @GET
    Observable<HttpResult<LiveCommentsModel>> getLatestComments(@Url String url, @QueryMap Map<String,String> options);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postLiveAction(@Url String url, @FieldMap Map<String,String> options);

    /**
     * Comment text and other fields go in a form-encoded body, and the server reply is parsed into
     * CommentBack.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CommentBack>> postLiveComment(@Url String url, @FieldMap Map<String,String> options);

    @GET
    Observable<HttpResult<FirstWatchLive>> getFirstWatch(@Url String url, @QueryMap Map<String,String> options);

    @GET
    Observable<HttpResult<RedPackageActivityModel>> getRedPackageActivity(@Url String url, @QueryMap Map<String,String> options);

    @GET
    Observable<HttpResult<ShareLiveModel>> getShareLive(@Url String url, @QueryMap Map<String,String> options);

    @GET
    Observable<HttpResult<Integer>> getLiveCount(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<LiveModel>>> getLiveList(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<Object>> getLiveStatus(@Url String url, @QueryMap Map<String, String> options);

    @GET
    Observable<HttpResult<List<NewsRecommendLive>>> getRecommendLives(@Url String url, @QueryMap Map<String,String> options);
}
