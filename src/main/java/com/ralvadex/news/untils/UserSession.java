/*
 * Holds the session user's state by forwarding each query to the login, account or personal
 * services through Router and casting the result. The single instance is created by the holder
 * class the first time getInstance is called. Only isLogin, getAvatar and getUserId catch failures
 * and return defaults (false, "" and -1); the other calls let router exceptions, wrong result
 * types and unboxing of null propagate. getUserInfo combines several of these calls into one
 * UserInfo, and getAuthorRole turns a UserInfo's roles into a number.
 */
package com.ralvadex.news.untils;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ServiceOpListener;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.UserInfo;
import com.drarono.router.Router;

public class UserSession {

    public static UserSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Any failure, including unboxing a null result, counts as logged out.
     */
    public boolean isLogin() {
        try {
            return (boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Not wrapped in try: a null result comes back as null, and a result of another type throws
     * ClassCastException to the caller.
     */
    public String getNickname() {
        return (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserNickname")
                .execute();
    }

    public String getSurname() {
        return (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserSurname")
                .execute();

    }

    public String getAvatar() {
        try {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getMobileNum() {
        return (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getMobileNum")
                .execute();
    }

    /**
     * Returns -1 when the call throws or returns null, because unboxing null throws inside the
     * try.
     */
    public int getUserId() {
        try {
            return (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        } catch (Exception e) {
        }
        return -1;
    }

    public String getUserName() {
        return (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserName")
                .execute();
    }

    /**
     * A null badge maps to 0; any other type comes from BigVip.getType.
     */
    public int getBigVType() {
        UserAccountService.BigVip bigVip = (UserAccountService.BigVip) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getBigV")
                .execute();
        return bigVip == null ? 0 : bigVip.getType();
    }

    /**
     * The logged-in user as a UserInfo (id, name, avatar), with the author role when the
     * account's big-V badge is AUTHOR, so that views show the session user's own badge.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.uid = getUserId();
        userInfo.showname = getNickname();
        userInfo.avatarpath = getAvatar();
        // Only the author role is ever set here, so getAuthorRole on this result can return only 1
        // or 0. Each getter makes its own router call, so building one UserInfo makes four.
        if (getBigVType() == UserAccountService.BigVip.AUTHOR.getType()) {
            userInfo.roles = new UserInfo.Role();
            userInfo.roles.yicheauthor = new UserInfo.Role.YCAnthor();
            userInfo.roles.yicheauthor.state = 1;
        }
        return userInfo;
    }

    /**
     * Unboxing a null result throws NullPointerException here, since there is no try.
     */
    public boolean isMoCardVip(){

        return (boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("isMoCardVip")
                .execute();
    }

    /**
     * The && short-circuits, so getUserId is not called when logged out, and a logged-out session
     * never matches any id.
     */
    public boolean isCurrentUser(int userId) {
        return isLogin() && getUserId() == userId;
    }

    /**
     * The presence of the login service from ServiceLocator is only a gate; the logout itself is
     * sent through Router with the listener attached. Without the service, only a toast is shown
     * and the listener is not passed on.
     */
    public void logout(ServiceOpListener listener) {
        if (ServiceLocator.getLoginService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLogout")
                    .addMethodParams("serviceOpListener", listener)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * 认证角色
     * 0无认证
     * 1作者
     * 2机构
     * 3账号
     */
    public int getAuthorRole(UserInfo userInfo) {
        // Checks roles in a fixed priority, so a user with both the author and organization states
        // at 1 gets 1; null input or no active role gives 0.
        if (userInfo != null && userInfo.roles != null) {
            if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
                return 1;
            }
            if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {
                return 2;
            }
            if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * The holder is initialised on first access, so INSTANCE is created on the first getInstance
     * call, and the JVM's class initialisation guards against two threads creating it.
     */
    private static class SingletonHolder {
        private static UserSession INSTANCE = new UserSession();
    }
}
