/*
 * Retrofit declarations for favourite cars. Two of them take a full URL and a free-form parameter
 * map; the third names its query parameters.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.bean.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The requests of the user's favourite cars (UserCarFavApi).
 */
public interface UserCarService {
    @GET
    Observable<HttpResult<CarFavoriteGroupBean>> getCollectCar(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Form-encoded POST, so the map entries travel as body fields rather than in the query string.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> addFavouriteSerials(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * tagsType, version and pageIndex become separate query parameters. pageIndex is a primitive
     * int, so it is never null.
     */
    @GET
    Observable<HttpResult<List<SuggerBeanItem>>> getUseCarByTagsType(@Url String url, @Query("tagsType") String tagsType,
                                                                  @Query("version") String version, @Query("pageIndex") int pageIndex);
}
