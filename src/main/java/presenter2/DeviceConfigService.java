/*
 * A Retrofit interface that posts the device's push settings as form fields to an address given on
 * each call and answers with a string result.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The device's push settings (DeviceConfigApi).
 */
public interface DeviceConfigService {
    @FormUrlEncoded
    @POST
    Observable<HttpResult<String>> updateDeviceConfig(@Url String url, @FieldMap Map<String, Object> params);
}
