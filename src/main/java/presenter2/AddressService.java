package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.CarCoinInfo;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;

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
 * The requests of the receiving addresses and the car coins (AddressRepository).
 */
public interface AddressService {
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> addAddress(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> modifyAddress(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> removeAddress(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<HttpResult<List<ReceiveAddressListInfo>>> getAddressList(@Url String url);

    @GET
    Observable<HttpResult<List<ReceiveAddressListInfo>>> getDefaultAddress(@Url String url);

    @GET
    Observable<HttpResult<CarCoinInfo>> getCoinInfo(@Url String url, @QueryMap Map<String, Object> params);
}
