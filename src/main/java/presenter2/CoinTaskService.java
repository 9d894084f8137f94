/*
 * Declares Retrofit calls that each take their full address through @Url and return an Observable
 * of HttpResult around the reply model; GET calls send their arguments as query parameters, and
 * the @FormUrlEncoded POST calls send them as form fields. Nothing is sent until the Observable of
 * a Retrofit-made implementation is subscribed.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.CoinReward;
import com.ralvadex.personalcenter.model.OpenPkgStatus;
import com.ralvadex.personalcenter.model.PrizeData;
import com.ralvadex.personalcenter.model.SignData;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.TakePrizeData;
import com.ralvadex.personalcenter.model.Vehicle;
import com.ralvadex.personalcenter.model.WelfareCenter;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The requests of the welfare tasks, sign-in and prizes (CoinTaskApi, PrizeApi).
 */
public interface CoinTaskService {
    /**
     * time goes out as the query parameter time, appended to any query already in url.
     */
    @GET
    Observable<HttpResult<List<WelfareCenter>>> getTaskPackage(@Url String url, @Query("time") long time);

    @GET
    Observable<HttpResult<SignTaskData>> getSignView(@Url String url);

    /**
     * token is the only form field sent with sign-in.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<SignData>> signIn(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<OpenPkgStatus>> openTaskPackage(@Url String url, @Field("taskId") int taskId, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<CoinReward>> takeCoinReward(@Url String url, @Field("rewardId") int rewardId, @Field("token") String token);

    @GET
    Observable<HttpResult<Vehicle>> getCarGift(@Url String url);

    /**
     * rewardId is sent under the query name rid.
     */
    @GET
    Observable<HttpResult<PrizeData>> getRewardDetail(@Url String url, @Query("rid") int rewardId, @Query("source") int source);

    /**
     * Each map entry becomes one form field, written with its value's toString; Retrofit rejects a
     * null key or value.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<TakePrizeData>> takeReward(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> sendVoiceCode(@Url String url, @Field("mobile") String mobile);
}
