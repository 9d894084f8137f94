package com.ralvadex.personalcenter.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarono.router.Router;
import com.google.gson.Gson;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.AccountCallback;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.LogoutCallback;
import com.ralvadex.libcommon.tools.ServiceOpListener;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;

import io.reactivex.Observable;

/**
 * The account as the personal centre sees it: the login module's state and fields (through the
 * router's login services), and what the personal centre keeps of its own (member type, default
 * address).
 */
public class AccountHelper {
    private static final String LOGIN_SERVICE = "ralvadex://draronoApp/login.core";
    private static final String ACCOUNT_SERVICE = "ralvadex://draronoApp/login.account";
    private static final String KEY_MEMBER_TYPE = "personal_member_type";
    private static final String KEY_DEFAULT_ADDRESS = "personal_default_address";

    /**
     * Told when the login screen closes: data is its result (null when it was closed without
     * logging in).
     */
    public interface LoginCallback {
        void onLogin(Intent data);
    }

    public static boolean isLogin() {
        Boolean login = Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("checkLogin").execute();
        return login != null && login;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * 0 when nobody is logged in.
     */
    public static int getUserId() {
        Integer userId = Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserId").execute();
        return userId == null ? 0 : userId;
    }

    /**
     * "" when nobody is logged in, so that it can go into a request's fields as it is.
     */
    public static String getUserName() {
        String name = Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserName").execute();
        return name == null ? "" : name;
    }

    public static String getAvatarUrl() {
        return Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getUserAvatar").execute();
    }

    /**
     * The login's token as "name=value".
     */
    public static String getUserToken() {
        return Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getToken").execute();
    }

    public static UserAccountService.BigVip getUserLevel() {
        UserAccountService.BigVip level = Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("getBigV").execute();
        return level == null ? UserAccountService.BigVip.NONE : level;
    }

    public static void saveAvatarPath(String avatarPath) {
        Router.callMethod().setServicePath(ACCOUNT_SERVICE).setMethodValue("putUserAvatar")
                .addMethodParams("avatar", avatarPath).execute();
    }

    public static void saveMemberType(int memberType) {
        BundleBuilder.getInstance().putInt(KEY_MEMBER_TYPE, memberType);
        BundleBuilder.getInstance().commit();
    }

    public static int getMemberType() {
        return BundleBuilder.getInstance().getInt(KEY_MEMBER_TYPE, 0);
    }

    /**
     * The address saved as default (JSON); an empty text clears it.
     */
    public static void saveDefaultAddress(String addressJson) {
        BundleBuilder.getInstance().putString(KEY_DEFAULT_ADDRESS, addressJson);
        BundleBuilder.getInstance().commit();
    }

    public static ReceiveAddressListInfo getDefaultAddress() {
        String json = BundleBuilder.getInstance().getString(KEY_DEFAULT_ADDRESS);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ReceiveAddressListInfo.class);
    }

    /**
     * Forgets what the personal centre keeps of the account.
     */
    public static void clearUserInfo() {
        BundleBuilder.getInstance().remove(KEY_MEMBER_TYPE);
        BundleBuilder.getInstance().remove(KEY_DEFAULT_ADDRESS);
        BundleBuilder.getInstance().commit();
    }

    public static void clearLoginState() {
        clearUserInfo();
        UserInfoManager.getInstance().clear();
    }

    /**
     * Opens the login screen; the callback hears its result.
     */
    public static void login(Activity activity, final LoginCallback callback) {
        Observable<Intent> result = Router.callMethod().setServicePath(LOGIN_SERVICE)
                .setMethodValue("goLoginGuideResult").addMethodParams("activity", activity).execute();
        if (result != null && callback != null) {
            result.subscribe(data -> callback.onLogin(data), Throwable::printStackTrace);
        }
    }

    /**
     * The callback runs once the user has logged in.
     */
    public static void requireLogin(Activity activity, final LoginCallback callback) {
        login(activity, data -> {
            if (isLogin()) {
                callback.onLogin(data);
            }
        });
    }

    public static void logout(final LogoutCallback callback) {
        logout(new ServiceOpListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
                callback.onComplete();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
                callback.onComplete();
            }
        });
    }

    public static void logout(final AccountCallback callback) {
        logout(new ServiceOpListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    private static void logout(ServiceOpListener listener) {
        Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("goLogout")
                .addMethodParams("serviceOpListener", listener).execute();
    }

    /**
     * After the account has logged out: the page that asked for it closes.
     */
    public static void logout(Activity activity) {
        activity.finish();
    }

    public static void openMessageCenter(Context context) {
        Router.callMethod().setServicePath("ralvadex://draronoApp/msgcenter.core").setMethodValue("openMsgListActivity")
                .addMethodParams("key_context", context).execute();
    }

    public static void openUserAgreement(Activity activity) {
        Router.callMethod().setServicePath(LOGIN_SERVICE).setMethodValue("showProtocolDialog")
                .addMethodParams("activity", activity).execute();
    }
}
