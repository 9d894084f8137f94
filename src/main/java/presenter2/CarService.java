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

import io.reactivex.O000Oo0;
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
    O000Oo0<HttpResult<CollectInfo>> getQa(@Url String url);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<CollectionResult>> putUserInfo(@Header("useCache") boolean useCache, @Url String url,
                                                      @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<NRI>> executeTag(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    O000Oo0<HttpResult<TaskInfo>> getTaskConfig(@Url String url, @Query("clientId") int clientId);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<List<Object>>> syncCarOwnerCards(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<MyCarsVerifyModel>> updateOwnCar(@Url String url, @Field("collSerialID") int collSerialId);

    @GET
    O000Oo0<HttpResult<List<RecommendCar>>> searchForUserFavourite(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<FocusCar>> addFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    O000Oo0<HttpResult<FocusCar>> removeFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);
}
