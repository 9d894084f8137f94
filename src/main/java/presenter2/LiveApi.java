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

import io.reactivex.O000Oo0;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Live-stream requests. Each url is passed in whole, so an address changed by switchToNewsApi
 * takes effect on the next call that reads it.
 */
public interface LiveApi {
    /**
     * liveId goes into the query string, and Retrofit leaves it out when it is null.
     */
    @GET
    O000Oo0<HttpResult<LiveModel>> getLiveInfo(@Url String url, @Query("liveId") String liveId);

    /**
     * Parses the same model as getLatestComments; the two differ only by the url passed.
     */
    @GET
    O000Oo0<HttpResult<LiveCommentsModel>> getLiveComments(@Url String url, @QueryMap Map<String,String> options);


    @GET
    O000Oo0<HttpResult<LiveCommentsModel>> getLatestComments(@Url String url, @QueryMap Map<String,String> options);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<Object>> postLiveAction(@Url String url, @FieldMap Map<String,String> options);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<CommentBack>> postLiveComment(@Url String url, @FieldMap Map<String,String> options);

    @GET
    O000Oo0<HttpResult<FirstWatchLive>> getFirstWatch(@Url String url, @QueryMap Map<String,String> options);

    @GET
    O000Oo0<HttpResult<RedPackageActivityModel>> getRedPackageActivity(@Url String url, @QueryMap Map<String,String> options);

    @GET
    O000Oo0<HttpResult<ShareLiveModel>> getShareLive(@Url String url, @QueryMap Map<String,String> options);

    /**
     * The payload is a boxed Integer, so check it for null before unboxing.
     */
    @GET
    O000Oo0<HttpResult<Integer>> getLiveCount(@Url String url, @QueryMap Map<String, String> options);

    @GET
    O000Oo0<HttpResult<List<LiveModel>>> getLiveList(@Url String url, @QueryMap Map<String, String> options);

    @GET
    O000Oo0<HttpResult<Object>> getLiveStatus(@Url String url, @QueryMap Map<String, String> options);

    @GET
    O000Oo0<HttpResult<List<NewsRecommendLive>>> getRecommendLives(@Url String url, @QueryMap Map<String,String> options);
}
