/*
 * Declares the server calls the login screens make. Every method except checkMobile and
 * setUserSurname reports through a callback, and CallbackBase gives Callback and Callback1 a
 * single shared failure path. checkMobile instead returns an Observable of the raw HttpResult.
 * setUserSurname takes no callback at all, so its outcome never reaches the caller.
 */
package com.drarono.autoeasy.module.login.data.source;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.drarono.autoeasy.module.login.data.BindPhoneMsg;
import com.drarono.autoeasy.module.login.data.CheckMobileModel;
import com.drarono.autoeasy.module.login.data.EloginType;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.SinaCheckModel;
import com.drarono.autoeasy.module.login.data.UserModel;

import io.reactivex.Observable;

/**
 * The account API that the login screens use: SMS codes, the logins, registration and password
 * reset. Answers come back through the callbacks.
 */
public interface LoginDataSource {

    /**
     * Failures of either callback type come here, so a screen can share one error handler.
     */
    interface CallbackBase {
        void onFailure(Throwable e);
    }

    interface Callback<T> extends CallbackBase {
        void onSuccess(T data);
    }

    /**
     * Also hands on the answer's message.
     */
    interface Callback1<T, M> extends CallbackBase {
        void onSuccess(T data, M message);
    }

    Observable<HttpResult<CheckMobileModel>> checkMobile(String geTuiToken, String gyUid, EloginType type);

    void getLoginMsgCode(String mobile, Callback<MsgCodeModel> callback);

    void loginByPhone(String mobile, String code, Callback<UserModel> callback);

    void loginByUserName(String loginName, String userPwd, Callback<UserModel> callback);

    void checkWeibo(String token, Callback<SinaCheckModel> callback);

    /**
     * ForgetPwdActivity uses this one for its code; the answer's message comes beside the model.
     */
    void getMsgCode(String mobile, Callback1<MsgCodeModel, String> callback);

    void getMsgAuthCode(String mobile, Callback<MsgCodeModel> callback);

    /**
     * Answers with the token that setNewPwd needs; ForgetPwdActivity forwards it to
     * SetPwdActivity.
     */
    void getPhoneToken(String mobile, String code, Callback<MsgCodeModel> callback);

    /**
     * token is the one that getPhoneToken returned for the same mobile.
     */
    void setNewPwd(String mobile, String newPwd, String token, Callback<UserModel> callback);

    void getNewBindPhoneMsg(String mobile, int source, String openId, Callback1<BindPhoneMsg, String> callback);

    void registerThird(String token, String openId, UserModel.LoginType loginType, String userName, String mobile,
                       String code, String realName, int gender, Callback<UserModel> callback);

    void registerElogin(EloginType type, String token, String openId, UserModel.LoginType loginType, String userName,
                        String mobile, String realName, int gender, Callback<UserModel> callback);

    void newLoginByThird(String openId, String nickName, String token, UserModel.LoginType loginType,
                         Callback<UserModel> callback);

    void loginByThirdElogin(String geTuiToken, String gyUid, EloginType type, Callback<UserModel> callback);

    void setUserSurname(String showName, int titleType);
}
