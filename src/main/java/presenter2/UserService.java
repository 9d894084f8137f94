/*
 * Retrofit declarations for a user's home-page requests. Every call takes its full URL at run
 * time. All but the upload carry their parameters as a string map: in the query for the GETs, and
 * as form fields for the blacklist POST.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.shortvideo.model.FollowState;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The requests of a user's home page (UserRepository).
 */
public interface UserService {
    @GET
    Observable<HttpResult<PersonalInfo>> getUserInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<ChatInfo>> getChatInfo(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The answer is a plain string map rather than a model class.
     */
    @GET
    Observable<HttpResult<Map<String, String>>> getRongId(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FollowState>> updateBlacklist(@Url String url, @FieldMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<RecommendUser>>> getRecommendUsers(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Multipart POST: the map entries become named parts, and the file is one more part beside
     * them.
     */
    @Multipart
    @POST
    Observable<HttpResult<String>> uploadBackground(@Url String url, @PartMap Map<String, Object> params,
                                                    @Part MultipartBody.Part file);
}
