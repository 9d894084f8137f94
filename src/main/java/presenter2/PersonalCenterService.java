/*
 * A Retrofit interface for the personal centre's requests. Each method takes the full request URL
 * as its first argument and returns an Observable of the server's HttpResult wrapper, so nothing
 * is sent until a caller subscribes. GET parameters travel in the query string. The two
 * form-encoded POSTs carry their values as form fields in the body.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.database.model.UsedCarRecommendInfo;
import com.ralvadex.personalcenter.database.model.UserInfoCard;
import com.ralvadex.personalcenter.model.Auditor;
import com.ralvadex.personalcenter.model.CarViolation;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.ProductItem;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.SuggerBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The personal centre's requests (PersonalCenterApi).
 */
public interface PersonalCenterService {
    @GET
    Observable<HttpResult<UserInfoCard>> getUserInfoCard(@Url String url);

    /**
     * Lists mall products. The four ints are sent unchanged as the categoryId, pageSize, sort and
     * type query values.
     */
    @GET
    Observable<HttpResult<List<ProductItem>>> getMallProducts(@Url String url, @Query("categoryId") int categoryId,
                                                          @Query("pageSize") int pageSize, @Query("sort") int sort,
                                                          @Query("type") int type);

    /**
     * Pages through the list by pageIndex, together with the device id and the tags type.
     */
    @GET
    Observable<HttpResult<List<SuggerBean>>> getUseCarList(@Url String url, @Query("tagsType") String tagsType,
                                                        @Query("deviceId") String deviceId, @Query("pageIndex") int pageIndex);

    /**
     * Each map entry becomes a query parameter, its value turned into a string. A null key or
     * value makes Retrofit throw.
     */
    @GET
    Observable<HttpResult<CarViolation>> getViolationData(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Sends ownerId as a form field, and the answer's data is read as a plain Object.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> deleteCarOwnerCard(@Url String url, @Field("ownerId") int ownerId);

    @GET
    Observable<HttpResult<Auditor>> getInspection(@Url String url, @Query("type") int type, @Query("deviceId") String deviceId);

    @GET
    Observable<HttpResult<SignTaskData>> getSignTaskView(@Url String url);

    @GET
    Observable<HttpResult<UsedCarRecommendInfo>> getUsedCarRecommend(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Sends the token in a request header named token, not in the query.
     */
    @GET
    Observable<HttpResult<Integer>> getFavoriteCount(@Url String url, @Header("token") String token);

    /**
     * Each map entry becomes one form field of the POST body.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> setDefaultOwner(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<HttpResult<MyOrder>> getMyOrderStat(@Url String url);
}
