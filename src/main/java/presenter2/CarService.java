/*
 * Declares the collection and favourite-series calls for Retrofit. Every method takes its full
 * address through @Url and returns an Observable of HttpResult. GET calls send values as query
 * parameters and POST calls send them as form fields, so each entry of a map becomes its own
 * parameter.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.model.NRI;
import com.ralvadex.personalcenter.collection.model.CollectInfo;
import com.ralvadex.personalcenter.collection.model.CollectionResult;
import com.ralvadex.personalcenter.collection.model.FocusCar;
import com.ralvadex.personalcenter.collection.model.RecommendCar;
import com.ralvadex.personalcenter.collection.model.TaskInfo;
import com.ralvadex.personalcenter.model.MyCarsVerifyModel;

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
 * The requests of the collection guide and the favourite series (CarCollectionApi).
 */
public interface CarService {
    @GET
    Observable<HttpResult<CollectInfo>> getQa(@Url String url);

    /**
     * The boolean goes out as a request header named useCache, next to the form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CollectionResult>> putUserInfo(@Header("useCache") boolean useCache, @Url String url,
                                                      @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<NRI>> executeTag(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<HttpResult<TaskInfo>> getTaskConfig(@Url String url, @Query("clientId") int clientId);

    /**
     * The answer's items are typed as plain Object, so callers must know their shape themselves.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<List<Object>>> syncCarOwnerCards(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Sends one form field, collSerialID, taken from the int argument.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<MyCarsVerifyModel>> updateOwnCar(@Url String url, @Field("collSerialID") int collSerialId);

    /**
     * The favourite search is a GET, so its map becomes query parameters rather than form fields.
     */
    @GET
    Observable<HttpResult<List<RecommendCar>>> searchForUserFavourite(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FocusCar>> addFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<FocusCar>> removeFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);
}
