/*
 * Session helpers that query the router's login and account services about the current user, plus
 * Gson parsing and a reply prompt built from the target user.
 */
package com.ralvadex.msgcenter.utils;

import android.text.TextUtils;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.google.gson.Gson;
import com.drarono.router.Router;

/**
 * <p>
 *   用户登录状态等工具方法
 * </p>
 *
 */

public class UserSessionUtils {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static boolean isLoggedIn() {
        // The router call always runs first; true only if the login service is registered and the
        // router returned TRUE, so null counts as logged out.
        Boolean login = Router.callMethod()
            .setServicePath("ralvadex://draronoApp/login.core")
            .setMethodValue("checkLogin")
            .execute();
        return ServiceLocator.getLoginService() != null
               && login != null
               && login;
    }

    public static int getCurrentUserId() {
        // -1 means no account service is registered; otherwise the id comes from the router.
        if (ServiceLocator.getUserAccountService() != null) {
            return Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.account")
                .setMethodValue("getUserId")
                .execute();
        } else {
            return -1;
        }
    }

    /**
     * 根据回复对象构造回复提示
     *
     * @param uid 回复UID
     * @param replyToName 回复用户名
     * @return 例如：我来说说、对 ABC说:
     */
    public static String buildReplyPrefix(String uid, String replyToName) {
        // A null or empty uid or name each give the default prompt.
        if (TextUtils.isEmpty(uid)) {
            return "我来说说";
        }
        if (TextUtils.isEmpty(replyToName)) {
            return "我来说说";
        }
        return "对 " + replyToName + "说:";
    }
}
