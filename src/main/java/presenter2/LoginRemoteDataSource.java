/*
 * Sends the login module's account requests (SMS codes, phone, password, third-party and one-tap
 * login, registration, binding, merging, profile updates) to HttpApi. Each method builds a
 * parameter map; most serialize it to JSON and encrypt it into a single string argument, while a
 * few pass the map or plain values directly. Methods that return an Observable leave subscribing
 * to the caller. Callback-style methods subscribe themselves through CallbackSubscriber,
 * RawCallbackSubscriber or an inline subscriber, and these hand HttpResult.data (sometimes with
 * its message) to onSuccess. Failures in those subscribers usually go through handleFailure, which
 * turns an ApiException into a LoginFailureException.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.EncryptUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.google.gson.Gson;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.CheckMobileModel;
import com.drarono.autoeasy.module.login.data.EloginType;
import com.drarono.autoeasy.module.login.data.ErrorUser;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.VerifyMsgResult;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.exception.LoginFailureException;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MultipartBody;
import retrofit2.http.Part;

/**
 * Implements LoginDataSource on top of HttpApi. Every request gets observeOn(MainScheduler.get())
 * applied before it is subscribed. Most request bodies are first serialized to JSON and then
 * passed through EncryptUtils.encrypt. Callback-style methods that wrap their body in try report
 * exceptions thrown while building or subscribing through callback.onFailure. Errors raised later
 * in the stream reach the subscriber's onError instead.
 */
public class LoginRemoteDataSource implements LoginDataSource {
    /**
     * Created when the instance is constructed, and getInstance constructs a new instance on every
     * call, so each caller of getInstance also triggers its own HttpRequests.createService call.
     */
    HttpApi apiService = HttpRequests.createService(HttpApi.class);


    /**
     * Not a cached singleton: every call returns a separate object with its own apiService.
     */
    public static LoginRemoteDataSource getInstance() {
        LoginRemoteDataSource loginDataSource = new LoginRemoteDataSource();
        return loginDataSource;
    }

    /**
     * Private, so instances can only be obtained through getInstance.
     */
    private LoginRemoteDataSource() {

    }

    /**
     * 判断账号是否绑定
     */
    @Override
    public Observable<HttpResult<CheckMobileModel>>

    checkMobile(String geTuiToken, String gyUid, EloginType type) {
        HttpResult<CheckMobileModel> result = new HttpResult<>();
        result.status = 0;
        Map<String, Object> mapData = new HashMap<>();
        String url = null;
        // Only GY_ELOGIN fills gyUid and geTuiToken and picks an endpoint; for any other type the
        // map stays empty and url keeps its null value when passed to the service.
        if (type == EloginType.GY_ELOGIN) {
            mapData.put("gyUid", gyUid);
            mapData.put("geTuiToken", geTuiToken);
            url = "https://gateway.example/app-biz-svc/user/gt/checkmobile";
        }
        // Nothing is subscribed here, so the request only runs once the caller subscribes to the
        // returned Observable.
        return apiService
            .checkMobile(url, mapData)
            .observeOn(MainScheduler.get());
    }

    /**
     * 获取登录短信验证码
     */
    @Override
    public void getLoginMsgCode(String mobile, final Callback<MsgCodeModel> callback) {
        try {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("mobile", mobile);
            // The request body is the JSON object holding just the mobile number, and the
            // encrypted form of that string is what the service receives.
            String dataStr = JsonUtil.toJson(mapData);

            apiService
                .sendLoginSms("https://gateway.example/app-biz-svc/user/sendLoginSMS", EncryptUtils.encrypt(dataStr))
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 短信验证码登录
     *
     * @param mobile   手机号
     * @param code     短信验证码
     * @param callback 请求回调接口对象
     */
    @Override
    public void loginByPhone(String mobile, String code, final Callback<UserModel> callback) {
        try {
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("mobile", mobile);
            mapData.put("code", code);
            // Device id, MAC and IMEI travel inside the same encrypted payload as the credentials.
            mapData.put("deviceId", DeviceInfo.getInstance().getDeviceId());
            mapData.put("mac", DeviceInfo.getInstance().getMacAddress());
            mapData.put("imei", DeviceInfo.getInstance().getImei());
            try {
                // The city id arrives as a string and is sent as an integer, e.g. "12" becomes 12.
                // A non-numeric or null value makes Integer.parseInt throw NumberFormatException;
                // the catch drops only the cityId key, and the login request still goes out.
                mapData.put("cityId", Integer.parseInt(LocationHelper.getCityId()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // cityName is added whether or not the id parsed.
            mapData.put("cityName", LocationHelper.getCityName());
            String dataStr = JsonUtil.toJson(mapData);

            apiService
                .mobileLogin("https://gateway.example/app-biz-svc/user/v2/mobilelogin", EncryptUtils.encrypt(dataStr))
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 请求接口，通过用户名和密码登录
     *
     * @param loginName 手机号/邮箱账号
     * @param userPwd   密码
     * @param callback  请求回调接口对象
     */
    @Override
    public void loginByUserName(String loginName, String userPwd, final Callback<UserModel> callback) {
        try {
            // Unlike loginByPhone, every value here is a string, and no location fields are sent.
            Map<String, String> mapData = new HashMap<>();
            mapData.put("loginName", loginName);
            mapData.put("userPwd", userPwd);
            mapData.put("deviceId", DeviceInfo.getInstance().getDeviceId());
            mapData.put("mac", DeviceInfo.getInstance().getMacAddress());
            mapData.put("imei", DeviceInfo.getInstance().getImei());

            String dataStr = JsonUtil.toJson(mapData);
            apiService
                .login("https://gateway.example/app-biz-svc/user/login", EncryptUtils.encrypt(dataStr))
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 获取微博授权信息
     *
     * @param token    登录成功后拿到的access_token
     * @param callback 请求回调接口对象
     */
    @Override
    public void checkWeibo(String token, final Callback<SinaCheckModel> callback) {
        // The token is sent to Weibo's token-info endpoint rather than the app gateway, so its
        // response is not unwrapped as an HttpResult.
        try {
            apiService
                .getTokenInfo("https://api.weibo.com/oauth2/get_token_info", token)
                .observeOn(MainScheduler.get())
                .subscribe(new RawCallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 获取短信验证码
     *
     * @param mobile   手机号
     * @param callback 请求回调接口对象
     */
    @Override
    public void getMsgCode(String mobile, final Callback1<MsgCodeModel, String> callback) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            String paramsStr = JsonUtil.toJson(params);

            apiService
                .sendRetrievePwdSms("https://gateway.example/app-biz-svc/user/sendRetrievePwdSMS", EncryptUtils.encrypt(paramsStr))
                .observeOn(MainScheduler.get())
                .subscribe(new ResultSubscriber<HttpResult<MsgCodeModel>>() {
                    @Override
                    public void onNext(HttpResult<MsgCodeModel> msgCodeModelHttpResult) {
                        deliverResult(msgCodeModelHttpResult);
                    }

                    public void deliverResult(HttpResult<MsgCodeModel> result) {
                        callback.onSuccess(result.data, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Routing through handleFailure means a server-side ApiException reaches
                        // the callback as a LoginFailureException.
                        handleFailure(e, callback);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 获取三方短信验证码
     * @param callback 请求回调接口对象
     */
    @Override
    public void getMsgAuthCode(String mobile, Callback<MsgCodeModel> callback) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            String paramsStr = JsonUtil.toJson(params);

            // Same encrypted single-field body as getMsgCode, but a different endpoint, and the
            // single-argument callback gets only data.
            apiService
                .sendThirdPartySms("https://gateway.example/app-biz-svc/user/sendThirdPartySMS", EncryptUtils.encrypt(paramsStr))
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 获取修改token值
     * @param callback 请求回调接口对象
     */
    @Override
    public void getPhoneToken(String mobile, String code, Callback<MsgCodeModel> callback) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // The code entered by the user is sent with the mobile number; the returned
            // MsgCodeModel is what callers pass on as the token to setNewPwd.
            params.put("code", code);
            String paramsStr = JsonUtil.toJson(params);

            apiService
                .retrievePwd("https://gateway.example/app-biz-svc/user/retrievepwd", EncryptUtils.encrypt(paramsStr))
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 重置密码
     * @param callback 请求回调接口对象
     */
    @Override
    public void setNewPwd(String mobile, String newPwd, String token, Callback<UserModel> callback) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("newPwd", newPwd);
            // The token obtained earlier is sent under the key accessToken inside the encrypted
            // payload.
            params.put("accessToken", token);
            String paramsStr = JsonUtil.toJson(params);

            apiService
                .resetPwd("https://gateway.example/app-biz-svc/user/resetpwd", EncryptUtils.encrypt(paramsStr))
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 第三方登录绑定第一步，获取短信验证码
     *
     * @param mobile   手机号
     * @param source   登录来源
     * @param callback 请求回调接口对象
     */
    @Override
    public void getNewBindPhoneMsg(String mobile, int source, String openId, final Callback1<BindPhoneMsg, String> callback) {
        try {
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("mobile", mobile);
            // source is stored as a number, so it serializes as a JSON number, unlike the string
            // form used by the register methods.
            mapData.put("source", source);
            String dataStr = JsonUtil.toJson(mapData);

            apiService
                .sendThirdPartyBindSms("https://gateway.example/app-biz-svc/user/v2/sendThirdpartyBindSMS", openId, EncryptUtils.encrypt(dataStr))
                .observeOn(MainScheduler.get())
                .subscribe(new ResultSubscriber<HttpResult<BindPhoneMsg>>() {
                    @Override
                    public void onNext(HttpResult<BindPhoneMsg> msgCodeModelHttpResult) {
                        deliverResult(msgCodeModelHttpResult);
                    }

                    public void deliverResult(HttpResult<BindPhoneMsg> result) {
                        callback.onSuccess(result.data, result.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getMsgCode, errors reach the callback unchanged, with no
                        // LoginFailureException wrapping.
                        callback.onFailure(e);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 将两个账号合并成一个账号
     */
    public Observable<HttpResult<UserModel>> mergeAccount(int source,
                                                          int selectedUserId,
                                                          int anotherUserId,
                                                          int selectedType) {
        // All four values are integers, and the map is handed to the service without JSON
        // encryption; the caller subscribes to the result.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("selectedType", selectedType);
        map.put("selectedUserId", selectedUserId);
        map.put("anotherUserId", anotherUserId);
        map.put("source", source);
        return apiService.mergeAccount("https://gateway.example/app-biz-svc/user/mergeAccount", map)
            .observeOn(MainScheduler.get());
    }

    /**
     * 注册前校验手机号和验证码
     */
    public Observable<HttpResult<VerifyMsgResult>> preCheckRegister(int source,
                                                                    String mobile,
                                                                    int code) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("source", source);
        // If encryption throws, the exception is only printed and the request is still built with
        // this initial value of token.
        String token = "";
        try {
            // Serialized with a new Gson instance rather than JsonUtil; code stays an int, so it
            // appears as a JSON number.
            token = EncryptUtils.encrypt(new Gson().toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return apiService.registerPreCheck("https://gateway.example/app-biz-svc/user/registerPreCheck", token)
            .observeOn(MainScheduler.get());
    }

    public Observable<HttpResult<Object>> checkMobileToken(String mobileToken) {
        HttpResult<Object> result = new HttpResult<>();
        result.status = 0;
        Map<String, Object> mapData = new HashMap<>();
        try {
            // Only the token string itself is encrypted, not a JSON object; if encryption throws,
            // the map stays empty and the request is still returned.
            mapData.put("mobileToken", EncryptUtils.encrypt(mobileToken));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw cast lets the same checkMobile service call, whose result type is tied to
        // CheckMobileModel, be returned under the HttpResult<Object> signature.
        return (Observable) apiService
            .checkMobile("https://gateway.example/app-biz-svc/user/checkMobile", mapData)
            .observeOn(MainScheduler.get());
    }

    /**
     * 检查手机号并绑定
     */
    public void checkAndBindMobile(int source, String mobile, String code, String openId,
                                   final Callback1<UserModel, String> callback) {
        try {
            Map<String, Object> mapData = new HashMap<>();
            mapData.put("mobile", mobile);
            mapData.put("code", code);
            // A source of 0 or below leaves the key out of the payload entirely.
            if (source > 0)
                mapData.put("source", source);
            String dataStr = JsonUtil.toJson(mapData);

            apiService
                .checkAndBind("https://gateway.example/app-biz-svc/user/checkAndBind", openId, EncryptUtils.encrypt(dataStr))
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResult<UserModel>>() {
                    @Override
                    public void handleSuccess(HttpResult<UserModel> userModelHttpResult) {
                        deliverResult(userModelHttpResult);
                    }

                    public void deliverResult(HttpResult<UserModel> result) {
                        callback.onSuccess(result.data, result.message);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // The error is forwarded as is, without passing through handleFailure.
                        callback.onFailure(e);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 提交用户信息
     */
    public void improveUserInfo(String avatar,
                                String realName,
                                int gender,
                                Callback<UserModel> callback) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("realName", realName);
            // gender is sent as a string, e.g. 1 becomes "1".
            map.put("gender", String.valueOf(gender));
            // TextUtils.isEmpty treats null and "" alike, so avatar is sent only when it has
            // content.
            if (!TextUtils.isEmpty(avatar)) {
                map.put("avatar", avatar);
            }

            // The map goes to the service as is, without JSON serialization or encryption.
            apiService
                .improveInfo("https://gateway.example/app-biz-svc/user/v5/info/improve", map)
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackSubscriber(callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(e);
        }
    }

    /**
     * 三方登录注册
     */
    @Override
    public void registerThird(String token,
                              String openId,
                              UserModel.LoginType loginType,
                              String userName,
                              String mobile,
                              String code,
                              String realName,
                              int gender,
                              Callback<UserModel> callback) {
        // No outer try here, so an exception while building the payload (for example a null
        // loginType) reaches the caller instead of callback.onFailure.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("openId", openId);
        // Prefixing with an empty string turns the enum's value into a string, e.g. 3 becomes "3".
        dataMap.put("source", "" + loginType.getValue());
        dataMap.put("showName", userName);
        dataMap.put("mobile", mobile);
        dataMap.put("code", code);
        dataMap.put("realName", realName);
        dataMap.put("gender", String.valueOf(gender));
        dataMap.put("ip", NetworkUtils.getIpAddress());
        //设备Id
        dataMap.put("deviceId", DeviceInfo.getInstance().getDeviceId());
        //mac地址
        dataMap.put("mac", DeviceInfo.getInstance().getMacAddress());
        //imei 设备码
        dataMap.put("imei", DeviceInfo.getInstance().getImei());
        String data = JsonUtil.toJson(dataMap);

        // If encryption throws, dataStr stays null and the token entry below carries null.
        String dataStr = null;
        try {
            dataStr = EncryptUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The outer map is not encrypted: it carries the location fields, the encrypted inner
        // payload under "token", and optionally the avatar.
        Map<String, Object> mapData = new HashMap<>();
        try {
            mapData.put("cityId", Integer.parseInt(LocationHelper.getCityId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mapData.put("cityName", LocationHelper.getCityName());
        mapData.put("token", dataStr);
        // The token parameter is what fills the "avatar" key; it is added only when non-empty.
        if (!TextUtils.isEmpty(token)) {
            mapData.put("avatar", token);
        }
        apiService
            .thirdPartyRegister("https://gateway.example/app-biz-svc/user/v7/3rd/register", mapData)
            .observeOn(MainScheduler.get())
            .subscribe(new ResultSubscriber<HttpResult<UserModel>>() {
                @Override
                public void onNext(HttpResult<UserModel> userModelHttpResult) {
                    deliverResult(userModelHttpResult);
                }

                public void deliverResult(HttpResult<UserModel> result) {
                    // Only data is delivered; the server message is dropped.
                    callback.onSuccess(result.data);
                }


                @Override
                public void onError(Throwable e) {
                    // Trace: an ApiException with a non-empty message has its original JSON parsed
                    // into ErrorUser, and its status, message and errorUser.data are combined into
                    // one LoginFailureException. An ApiException with an empty message, or any
                    // other throwable, reaches the callback unchanged.
                    if (e instanceof ApiException) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ApiException throwable = (ApiException) e;
                            ErrorUser errorUser = JsonUtil.fromJson(throwable.getOriginJsonString(), ErrorUser.class);
                            callback.onFailure(new LoginFailureException(throwable.getStatus(), e.getMessage(),
                                errorUser.data));
                        } else {
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onFailure(e);
                    }

                }
            });
    }

    /**
     * Builds the same two-layer payload as registerThird, but without a verification code, and
     * posts it to the one-tap registration endpoint.
     */
    @Override
    public void registerElogin(EloginType type, String token, String openId,
                               UserModel.LoginType loginType,
                               String userName,
                               String mobile,
                               String realName,
                               int gender,
                               Callback<UserModel> callback) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("openId", openId);
        dataMap.put("source", "" + loginType.getValue());
        dataMap.put("showName", userName);
        dataMap.put("mobile", mobile);
        dataMap.put("realName", realName);
        dataMap.put("gender", String.valueOf(gender));
        dataMap.put("ip", NetworkUtils.getIpAddress());
        //设备Id
        dataMap.put("deviceId", DeviceInfo.getInstance().getDeviceId());
        //mac地址
        dataMap.put("mac", DeviceInfo.getInstance().getMacAddress());
        //imei 设备码
        dataMap.put("imei", DeviceInfo.getInstance().getImei());
        String data = JsonUtil.toJson(dataMap);

        String dataStr = null;
        try {
            dataStr = EncryptUtils.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> mapData = new HashMap<>();
        try {
            mapData.put("cityId", Integer.parseInt(LocationHelper.getCityId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mapData.put("cityName", LocationHelper.getCityName());
        // As in registerThird, a failed encryption leaves dataStr null here.
        mapData.put("token", dataStr);
        if (!TextUtils.isEmpty(token)) {
            mapData.put("avatar", token);
        }

        apiService
            .thirdPartyRegister("https://gateway.example/app-biz-svc/user/gt/v4/thirdPartyRegister", mapData)
            .observeOn(MainScheduler.get())
            .subscribe(new ResultSubscriber<HttpResult<UserModel>>() {
                @Override
                public void onNext(HttpResult<UserModel> userModelHttpResult) {
                    deliverResult(userModelHttpResult);
                }

                public void deliverResult(HttpResult<UserModel> result) {
                    callback.onSuccess(result.data);
                }


                @Override
                public void onError(Throwable e) {
                    // Error handling matches registerThird, so callers see a LoginFailureException
                    // carrying errorUser.data when the server message is non-empty.
                    if (e instanceof ApiException) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ApiException throwable = (ApiException) e;
                            ErrorUser errorUser = JsonUtil.fromJson(throwable.getOriginJsonString(), ErrorUser.class);
                            callback.onFailure(new LoginFailureException(throwable.getStatus(), e.getMessage(),
                                errorUser.data));
                        } else {
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onFailure(e);
                    }

                }
            });
    }

    /**
     * 上传头像接口
     */
    public void uploadAvatar(@Part MultipartBody.Part file, final Callback1<UserModel, String> callback) {
        // No try block wraps this call, so an exception while subscribing propagates to the
        // caller.
        apiService
            .uploadAvatar("https://gateway.example/app-biz-svc/user/uploadavatar", file)
            .observeOn(MainScheduler.get())
            .subscribe(new ResultObserver<HttpResult<UserModel>>() {
                @Override
                public void handleSuccess(HttpResult<UserModel> userModelHttpResult) {
                    deliverResult(userModelHttpResult);
                }

                public void deliverResult(HttpResult<UserModel> result) {
                    // The HTTP call can succeed while the result still reports failure; that case
                    // is turned into a failure with a fixed message.
                    if (result.isSuccess()) {
                        callback.onSuccess(result.data, result.message);
                    } else {
                        // The synthetic Throwable is not an ApiException, so handleFailure passes
                        // it to callback.onFailure unchanged.
                        handleFailure(new Throwable("上传失败,请重试"), callback);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    handleFailure(e, callback);
                }
            });
    }

    @Override
    public void newLoginByThird(String openId, String nickName, String token, UserModel.LoginType loginType,
                                Callback<UserModel> callback) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("openId", openId);
        // source is stored as a string of the login type's value, and nickName is sent under the
        // key userName.
        mapData.put("source", "" + loginType.getValue());
        mapData.put("userName", nickName);

        mapData.put("deviceId", DeviceInfo.getInstance().getDeviceId());
        mapData.put("mac", DeviceInfo.getInstance().getMacAddress());
        mapData.put("imei", DeviceInfo.getInstance().getImei());
        String dataStr = JsonUtil.toJson(mapData);
        // If encryption throws, the request still goes out with this initial value of data.
        String data = "";
        try {
            data = EncryptUtils.encrypt(dataStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.thirdPartyLogin("https://gateway.example/app-biz-svc/user/thirdPartyLogin", data)
            .observeOn(MainScheduler.get())
            .subscribe(new CallbackSubscriber(callback));
    }

    @Override
    public void loginByThirdElogin(String geTuiToken, String gyUid, EloginType type, Callback<UserModel> callback) {
        // The GY and TD one-tap branches both post to this same endpoint; they differ only in the
        // extra parameters.
        String geTuiUrl = "https://gateway.example/app-biz-svc/user/gt/v2/onekeyLogIn";
        Map<String, Object> mapData = new HashMap<>();
        if (type == EloginType.GY_ELOGIN) {
            mapData.put("gyUid", gyUid);
            mapData.put("geTuiToken", geTuiToken);
        } else if (type == EloginType.TD_ELOGIN) {
            // 无额外参数
        } else {
            // Any other type, including null, shows a toast and returns without a request, so the
            // callback is never invoked.
            ToastUtils.show("非一键登录");
            return;
        }

        // Unlike the password and SMS logins, no deviceId is added, and the map is sent without
        // encryption.
        mapData.put("mac", DeviceInfo.getInstance().getMacAddress());
        mapData.put("imei", DeviceInfo.getInstance().getImei());
        try {
            // A missing or non-numeric city id just omits the key, as in loginByPhone.
            mapData.put("cityId", Integer.parseInt(LocationHelper.getCityId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mapData.put("cityName", LocationHelper.getCityName());

        apiService.oneKeyLogin(geTuiUrl, mapData)
            .observeOn(MainScheduler.get())
            .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 绑定手机号
     */
    public void bindMobile(String mobile,
                           int source,
                           String openId,
                           String code,
                           Callback<UserModel> callback) {
        Map<String, Object> mapData = new HashMap<>();
        // Here openId travels inside the encrypted payload, unlike checkAndBindMobile, which
        // passes it as a separate argument.
        mapData.put("openId", openId);
        mapData.put("source", source);
        mapData.put("mobile", mobile);
        mapData.put("code", code);
        String dataStr = JsonUtil.toJson(mapData);
        String data = "";
        try {
            // A failed encryption leaves data at its initial value, and the request is still sent.
            data = EncryptUtils.encrypt(dataStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.bindMobile("https://gateway.example/app-biz-svc/user/v2/bindMobile", data)
            .observeOn(MainScheduler.get())
            .subscribe(new CallbackSubscriber(callback));
    }

    /**
     * 设置用户称谓
     */
    @Override
    public void setUserSurname(String showName, int titleType) {
        // Nothing is returned or reported: results are ignored and errors are only printed.
        apiService.changeUserTitle("https://gateway.example/app-biz-svc/user/changeusertitle", showName, titleType)
            .observeOn(MainScheduler.get())
            .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object result) {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }
            });
    }


    /**
     * The parameter type accepts both the Callback and Callback1 instances used above.
     * ApiException is wrapped into a LoginFailureException, and any other throwable is forwarded
     * unchanged.
     */
    private <T> void handleFailure(Throwable e, CallbackBase callback) {
        if (e instanceof ApiException) {
            ApiException throwable = (ApiException) e;
            callback.onFailure(new LoginFailureException(throwable));
        } else {
            callback.onFailure(e);
        }
    }


    /**
     * An inner class, so it can call the enclosing handleFailure. It is shared by every
     * callback-style method that only needs the response's data.
     */
    final class CallbackSubscriber implements Observer<Object> {
        Callback callback;
        Disposable disposable;

        public CallbackSubscriber(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        public void deliverResult(HttpResult result) {
            callback.onSuccess(result.data);
        }

        @Override
        public void onNext(Object result) {
            // The cast requires each service call given to this subscriber to emit an HttpResult;
            // anything else throws ClassCastException in onNext.
            HttpResult httpResult = (HttpResult) result;
            deliverResult(httpResult);
        }


        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {
            // Stream errors go to the callback after LoginFailureException wrapping for
            // ApiException.
            handleFailure(e, callback);
        }
    }

    // 直接把原始响应交给回调，不取 data
    final class RawCallbackSubscriber implements Observer<Object> {
        /**
         * The callback is raw-typed, so onSuccess accepts the response object of any type without
         * a cast.
         */
        Callback callback;
        Disposable disposable;

        public RawCallbackSubscriber(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(Object result) {
            // Used by checkWeibo, whose third-party response has no HttpResult wrapper to unwrap.
            callback.onSuccess(result);
        }

        @Override
        public void onError(Throwable e) {
            // Errors get the same ApiException wrapping as CallbackSubscriber.
            handleFailure(e, callback);
        }


        @Override
        public void onComplete() {

        }


    }


}
