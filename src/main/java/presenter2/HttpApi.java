/*
 * Retrofit interface of account requests: login by password, SMS, third party or one key, password
 * retrieval and reset, registration, binding, merging, avatar upload, title change and logout.
 * Each method takes the full address through @Url and returns an Observable; all but getTokenInfo
 * wrap the reply in HttpResult. Most send one form field, 'token', holding the whole payload,
 * while checkMobile, mergeAccount, improveInfo, thirdPartyRegister, oneKeyLogin and logout send
 * their fields from a map.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.CheckMobileModel;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.VerifyMsgResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The account API. Every request is a form POST; an encrypted payload (EncryptUtils) goes in the
 * field "token".
 */
public interface HttpApi {
    /**
     * The map's values are Objects; Retrofit writes the string form of each into the form body.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<CheckMobileModel>> checkMobile(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> sendLoginSms(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> mobileLogin(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> login(@Url String url, @Field("token") String token);

    /**
     * The only method whose reply is not wrapped in HttpResult and whose field is 'access_token';
     * the body is parsed straight into SinaCheckModel.
     */
    @FormUrlEncoded
    @POST
    Observable<SinaCheckModel> getTokenInfo(@Url String url, @Field("access_token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> sendRetrievePwdSms(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> sendThirdPartySms(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<MsgCodeModel>> retrievePwd(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> resetPwd(@Url String url, @Field("token") String token);

    /**
     * Sends openId as a separate plain field beside the token.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<BindPhoneMsg>> sendThirdPartyBindSms(@Url String url, @Field("openId") String openId,
                                                            @Field("token") String token);

    /**
     * The map's values are Integers, so each field of this form is a number sent as its decimal
     * text.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> mergeAccount(@Url String url, @FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<VerifyMsgResult>> registerPreCheck(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> checkAndBind(@Url String url, @Field("openId") String openId,
                                                @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> improveInfo(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> thirdPartyRegister(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Multipart, not form-encoded: its single part carries the image, and the reply is parsed as a
     * UserModel.
     */
    @Multipart
    @POST
    Observable<HttpResult<UserModel>> uploadAvatar(@Url String url, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> thirdPartyLogin(@Url String url, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> oneKeyLogin(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<HttpResult<UserModel>> bindMobile(@Url String url, @Field("token") String token);

    /**
     * Two plain fields; titleType goes as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Object>> changeUserTitle(@Url String url, @Field("showName") String showName,
                                                @Field("titleType") int titleType);

    /**
     * Fields come from a map of Strings; the reply's data is a Boolean.
     */
    @FormUrlEncoded
    @POST
    Observable<HttpResult<Boolean>> logout(@Url String url, @FieldMap Map<String, String> params);
}
