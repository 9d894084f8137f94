package com.ralvadex.libcommon.commentsystem.util;

import android.app.Activity;
import android.content.Intent;

import com.drarono.router.Router;

import io.reactivex.Observable;

/**
 * The comment system's calls into the login and personal centre modules, through the router.
 * Without those modules the user counts as logged out and nothing opens.
 */
public class ModelServiceUtil {
    private static final String LOGIN_SERVICE = "ralvadex://draronoApp/login.core";
    private static final String ACCOUNT_SERVICE = "ralvadex://draronoApp/login.account";
    private static final String PERSONAL_SERVICE = "ralvadex://draronoApp/personal.core";

    public static boolean isLogin() {
        Boolean login = Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("checkLogin").execute();
        return login != null && login;
    }

    /**
     * True when uid is the logged-in user's id.
     */
    public static boolean isSelf(int uid) {
        Integer userId = Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserId").execute();
        return userId != null && userId > 0 && userId == uid;
    }

    /**
     * The logged-in user's id; 0 when nobody is logged in or there is no login module.
     */
    public static int getUserId() {
        Integer userId = Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserId").execute();
        return userId == null ? 0 : userId;
    }

    /**
     * Shows the login dialog and returns the dialog's result; null when there is no login
     * module.
     */
    public static Observable<Intent> doLoginDialogWithResult(Activity activity) {
        return Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("showGoLoginDialogResult")
                .addMethodParams("activity", activity).execute();
    }

    public static void openPersonalHomepageActivity(Activity activity, int from, int userId) {
        Router.callMethod().setServicePath(PERSONAL_SERVICE).setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", activity).addMethodParams("from", from).addMethodParams("userId", userId).execute();
    }

    /**
     * The province keyboard page's result (the chosen province under resultKey). No module of the
     * app offers that page, so this is null: nothing opens.
     */
    public static Observable<Intent> showProvinceKeyBorad(Activity activity, String resultKey) {
        return null;
    }

    /**
     * The camera page's result (the picture's path under resultKey). No module of the app offers
     * that page, so this is null: nothing opens.
     */
    public static Observable<Intent> openCameraActivity(Activity activity, String resultKey) {
        return null;
    }
}
