/*
 * Retrofit endpoints for the user's account and profile. Each takes its full address through @Url
 * and returns an Observable of HttpResult. Most writes are form-encoded posts of named fields.
 * updateInfo and updateSettings send a whole field map, uploadAvatar sends multipart, and
 * checkAllowCancel and requestCancel send no fields at all.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.AllowCancel;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;
import com.ralvadex.personalcenter.model.BindThirdModel;
import com.ralvadex.personalcenter.model.InviteFriendInfo;
import com.ralvadex.personalcenter.model.LocationAreaBean;
import com.ralvadex.personalcenter.model.UserAvatarModel;
import com.drarono.viewmodel.user.model.User;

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
import retrofit2.http.Url;

public interface UserApi {

    @GET
    Observable<HttpResult<User>> getUser(
            @Url String url
    );

    /**
     * The int is sent as its decimal text, so 1 goes out as source=1.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> setSource(@Url String url,
                                           @Field(value = "source") int state);

    /**
     * timeStamp goes out as the time field exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<AppUpgradeInfo>> checkUpgrade(
            @Url String requestUrl,
            @Field(value = "time") String timeStamp);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> updateProfile(@Url String requestUrl, @Field(value = "realName") String realName,
                                               @Field(value = "gender") int gender);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> updateCity(
            @Url String url,
            @Field(value = "cityId") String cityId,
            @Field(value = "cityName") String cityName
    );

    /**
     * These field names are capitalized (CityId, ContactAddress, Postcode), unlike updateCity's
     * cityId, and must match the server exactly.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> updateAddress(
            @Url String url,
            @Field(value = "CityId") String cityId,
            @Field(value = "ContactAddress") String contactAddress,
            @Field(value = "Postcode") String postCode
    );

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> updateInfo(
            @Url String requestUrl,
            @FieldMap Map<String, String> params
    );

    /**
     * paramsMap supplies extra named parts and body supplies the file part; the caller builds
     * both.
     */
    @Multipart
    @POST()
    Observable<HttpResult<UserAvatarModel>> uploadAvatar(@Url String url,
                                                       @PartMap Map<String, Object> paramsMap,
                                                       @Part MultipartBody.Part body);

    @GET()
    Observable<HttpResult<List<String>>> getLabels(@Url String url);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> setFlag(@Url String url, @Field(value = "flag") int flag);

    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> setShowName(@Url String url, @Field(value = "showName") String showName);

    /**
     * Values are Objects, and each is sent as its string form, so a Boolean true becomes the text
     * true.
     */
    @FormUrlEncoded
    @POST()
    Observable<HttpResult<Object>> updateSettings(
            @Url String requestUrl,
            @FieldMap Map<String, Object> params
    );

    /**
     * This POST has no body annotations, so Retrofit sends it with an empty request body.
     */
    @POST
    Observable<HttpResult<AllowCancel>> checkAllowCancel(@Url String url);

    /**
     * Shares the AllowCancel result type with checkAllowCancel and verifyCode.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<AllowCancel>> requestChangeCode(@Url String url, @Field(value = "changeCode") String code);

    @POST
    Observable<HttpResult<Object>> requestCancel(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> setName(@Url String url, @Field(value = "name") String name);

    @GET
    Observable<HttpResult<InviteFriendInfo>> getInviteInfo(@Url String url);

    /**
     * bindThirdToken and unbindThirdToken post the same token field and differ only by address.
     * bindThird posts it too but returns a BindBackModel.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> bindThirdToken(@Url String url, @Field(value = "token") String token);

    @GET()
    Observable<HttpResult<LocationAreaBean>> getLocationArea(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> unbindThirdToken(@Url String url, @Field(value = "token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<AllowCancel>> verifyCode(@Url String url, @Field(value = "code") String code);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<BindThirdModel.BindBackModel>> bindThird(@Url String url, @Field(value = "token") String token);

}
