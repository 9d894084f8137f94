/*
 * Declares a Retrofit service with four form-encoded POST calls. Each call takes the full request
 * address through @Url and the form fields as a map. Each returns an RxJava Observable of an
 * HttpResult whose payload is left untyped as Object.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ActionApi {
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postAction(@Url  String url, @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postLike(@Url  String url, @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postSubmit(@Url  String url, @FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> postFollow(@Url  String url, @FieldMap Map<String, String> options);

}
