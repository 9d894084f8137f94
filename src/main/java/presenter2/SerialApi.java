/*
 * Retrofit service with two fixed-address form POSTs: one fetches related car series for a city
 * and series, and one submits a barrage.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SerialApi {
    String baseUrl = "http://mapi.carnews.example/";

    //    获取相关车系
    @FormUrlEncoded
    @POST(baseUrl + "app_third/api/v1/serial/get_related_serial")
    Observable<HttpResult<List<RelevantCarNewModel>>> getRelatedSerials(@Field("cityId") String cityId, @Field("serialId") String serialId);

    //    addBarrage
    @FormUrlEncoded
    @POST(ApiUrls5.LiveUrls.barrageRemind)
    Observable<HttpResult<String>> submitBarrage(@FieldMap Map<String, String> options);
}
