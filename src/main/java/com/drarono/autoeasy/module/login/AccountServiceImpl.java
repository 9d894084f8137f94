/*
 * Exposes the stored user profile under the "login.account" route as reads and writes on
 * ActivityCounter: id, name, nickname, avatar, mobile number, token, cookies, VIP and
 * identification status, surname, gender and city. The avatar, nickname, surname and gender
 * setters call ActivityCounter.saveUser after updating, while setGoldVip and the city setters call
 * only their setter. updateUserMsg replaces or clears the whole user from a JSON string.
 */
package com.drarono.autoeasy.module.login;

import presenter2.ActivityCounter;
import presenter2.JsonUtil;

import android.app.Application;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.LoginConstants;
import com.drarono.viewmodel.user.model.User;

@ModuleService(value = "ralvadex://draronoApp/login.account")
public class AccountServiceImpl implements UserAccountService {

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserId)
    public int getUserId() {
        // This id is also what isLoggedIn in LoginModuleService compares against 0.
        return ActivityCounter.getUserId();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserName)
    public String getUserName() {
        return ActivityCounter.getUserName();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserNickname)
    public String getUserNickname() {
        return ActivityCounter.getNickname();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserAvatar)
    public String getUserAvatar() {
        return ActivityCounter.getUserAvatar();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetToken)
    public String getToken() {
        // Joins the token name and value with "=", so name "t" and value "abc" give "t=abc".
        return ActivityCounter.getTokenName() + "=" + ActivityCounter.getTokenValue();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserCookies)
    public String getUserCookies() {
        // Cookies are returned as a JSON string built by JsonUtil, not as an object.
        return JsonUtil.toJson(ActivityCounter.getCookies());
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyPutUserAvatar)
    public void setUserAvatar(@Parameter(value = LoginConstants.ParamKeys.paramAvatar)  String avatar) {
        // A null or empty avatar is stored as "", so the stored value is never null.
        avatar = TextUtils.isEmpty(avatar) ? "" : avatar;
        ActivityCounter.setUserAvatar(avatar);
        // saveUser is called right after the change, as in the nickname, surname and gender
        // setters.
        ActivityCounter.saveUser();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyPutNickName)
    public void setNickName(@Parameter(value = LoginConstants.ParamKeys.paramNickname) @NonNull String nickName) {
        // Empty nicknames are ignored and the stored nickname stays as it was; the surname setter
        // has no such check.
        if (ResourceUtils.isEmpty(nickName)) {
            return;
        }
        ActivityCounter.setNickname(nickName);
        ActivityCounter.saveUser();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetMobileNum)
    public String getMobileNum(){
        return ActivityCounter.getMobileNum();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetBigV)
    public BigVip getBigV() {
        // Maps the level: 3 to AUTHOR, 2 to BLUE, 1 to GOLD, and any other value to NONE;
        // getBigVLevel is read again for each comparison.
        if (ActivityCounter.getBigVLevel() == 3) {
            return BigVip.AUTHOR;
        }
        else if (ActivityCounter.getBigVLevel() == 2) {
            return BigVip.BLUE;
        }
        else if (ActivityCounter.getBigVLevel() == 1) {
            return BigVip.GOLD;
        } else {
            return BigVip.NONE;
        }
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyIsIdentification)
    public boolean isIdentified() {
        //是否认证过
        return ActivityCounter.getIdentificationStatus() == 1;
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetIdentificationMasterId)
    public String getIdentificationMasterId() {
        return ActivityCounter.getIdentificationMasterId();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetIndentificationSerialName)
    public String getIdentificationSerialName() {
        // 获取车系名称
        return ActivityCounter.getIdentificationSerialName();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyUpdateUserMsg)
    public void updateUserMsg(@Parameter(value = LoginConstants.ParamKeys.paramUserMsg) String userMsg) {
        // A null or empty string clears the whole stored user; otherwise the JSON is parsed into a
        // User and passed to updateUser together with the current login info.
        if (TextUtils.isEmpty(userMsg)) {
            ActivityCounter.clearUser();
        } else {
            User mUser = JsonUtil.fromJson(userMsg, User.class);
            ActivityCounter.updateUser(mUser, ActivityCounter.getLoginInfo());
        }
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keySetGoldVip)
    public void setGoldVip(@Parameter(value = LoginConstants.ParamKeys.paramGoldVip) GoldVip vip) {
        // Only GoldVip.GOLD sets the flag; any other value, including null, clears it.
        ActivityCounter.setGoldVip(vip == GoldVip.GOLD);
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyIsGoldVip)
    public boolean isGoldVip() {
        return ActivityCounter.isGoldVip();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keySetUserSurname)
    public void setUserSurname(@Parameter(value = LoginConstants.ParamKeys.paramSurname) @NonNull String surname) {
        ActivityCounter.setSurname(surname);
        ActivityCounter.saveUser();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserSurname)
    public String getUserSurname() {
        return ActivityCounter.getSurname();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keySetUserGender)
    public void setUserGender(@Parameter(value = LoginConstants.ParamKeys.paramGender)  @IntRange(from = 0, to = 1) int gender) {
        ActivityCounter.setGender(gender);
        ActivityCounter.saveUser();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetUserGender)
    public int getUserGender() {
        return ActivityCounter.getGender();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetCityId)
    public int getCityId() {
        return ActivityCounter.getCityId();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGetCityName)
    public String getCityName() {
        return ActivityCounter.getCityName();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyPutCityId)
    public void setCityId(@Parameter(value = LoginConstants.ParamKeys.paramCityId) int cityId) {
        // City id and name are only set on ActivityCounter; no saveUser call follows, unlike the
        // avatar, nickname, surname and gender setters.
        ActivityCounter.setCityId(cityId);
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyPutCityName)
    public void setCityName(@Parameter(value = LoginConstants.ParamKeys.paramCityName) String cityName) {
        ActivityCounter.setCityName(cityName);
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isAvailiable() {
        // Always reports available; init and release do nothing.
        return true;
    }
}
