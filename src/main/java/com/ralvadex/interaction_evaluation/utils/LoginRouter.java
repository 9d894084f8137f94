/*
 * Static helpers that reach the login, account, car-model and personal-centre modules through
 * Router.callMethod(), addressing each by a service path and method name. Most entry points first
 * ask ServiceLocator whether the matching service exists and quietly fall back (false, -1, "" or
 * no action) when it does not. The flows that need a screen result return an Observable from the
 * router and pass each emitted Intent to a ResultCallback. isLoggedIn, getUserId and the other
 * getters each make a fresh synchronous router call every time they are used.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.Consumer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.ralvadex.libcommon.services.BaseService;
import com.ralvadex.libcommon.services.LoginService;
import com.ralvadex.libcommon.services.PersonalCenterModuleService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.drarono.library.ylog.LogUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginRouter {

    private static final String TAG = "O00oOooO";


    @SuppressLint("CheckResult")
    public static void checkLoginForResult(final Activity activity, final ResultCallback<Intent> callback) {
        // Without a login service the method returns before touching the callback, so callers get
        // no result at all in that case.
        LoginService loginService = getAccountService();
        if (loginService == null) {
            return;
        }
        boolean isLoggedIn = isLoggedIn();
        if (isLoggedIn) {
            // An already logged-in user gets a null Intent, which is how callers tell "no login
            // screen was needed" from a real result.
            callback.onResult(null);
        } else {
            Observable observable = (Observable) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", activity)
                    .execute();
            // If the router returns no Observable, the callback is never invoked.
            if (observable != null) {
                observable.subscribe(new Observer<Intent>() {

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the callback is not told about a failed login
                        // flow.
                        LogUtils.log((Object) ("accept throwable" + e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Intent intent) {
                        // Every Intent the login flow emits reaches the callback, so one call may
                        // deliver more than once if the Observable emits several times.
                        deliver(intent);
                    }

                    public void deliver(Intent intent) {
                        callback.onResult(intent);
                    }
                });
            }
        }
    }

    @SuppressLint("CheckResult")
    public static void openCarModelForResult(final Activity activity, String menuType, final String key, final int level, final ResultCallback<Intent> callback) {
        // The fixed arguments give saleState 11 and source 1; openCarModel returns null on
        // failure, hence the check below.
        Observable<Intent> observable = openCarModel(activity, menuType, key, level, 11, 1);
        if (observable != null) {
            observable.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) throws Exception {
                    deliver(intent);
                }

                public void deliver(Intent intent) throws Exception {
                    callback.onResult(intent);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error consumer swallows the failure, so on error the callback simply
                    // never fires.
                    handleError(throwable);
                }

                public void handleError(Throwable throwable) throws Exception {
                    // Errors are ignored.
                }

            });
        }
    }


    /**
     * The cast sits inside the try, so both a failing router call and a non-Observable result end
     * up returning null instead of throwing.
     */
    public static Observable<Intent> openCarModel(final Activity activity, String menuType, final String key, final int level, int saleState, int source) {
        try {
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCarModel")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_from", menuType)
                    .addMethodParams("key_paramKey", key)
                    .addMethodParams("key_level", level)
                    .addMethodParams("key_saleState", saleState)
                    .addMethodParams("key_source", source)
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            // Router.callMethod抛出异常时，返回null
            return null;
        }
    }


    public static boolean isLoggedIn() {
        LoginService loginService = getAccountService();
        // The router is asked even when no login service is registered; the service check is
        // applied only when combining the results.
        Boolean isLoggedIn = (Boolean) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/login.core")
                .setMethodValue("checkLogin")
                .execute();
        // A null answer from the router counts as logged out, as does a missing login service.
        return loginService != null && isLoggedIn != null && isLoggedIn;
    }

    /**
     * Without an account service this returns false. With one, a missing BigVip or one whose type
     * is 0 returns false.
     */
    public static boolean isBigVip() {
        UserAccountService accountService = ServiceLocator.getUserAccountService();
        if (accountService != null) {
            // The account service only gates the call; the BigVip value itself comes from the
            // router.
            UserAccountService.BigVip bigVip = (UserAccountService.BigVip) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getBigV")
                    .execute();

            return bigVip != null && bigVip.getType() != 0;
        }
        return false;
    }


    public static int getUserId() {
        if (ServiceLocator.getUserAccountService() != null) {
            // The router result is cast and unboxed to int, so the call must yield an Integer.
            return (Integer) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        // -1 marks "no account service"; see isCurrentUser for how this value is compared.
        return -1;
    }


    public static String getUserNickname() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        // An empty string rather than null is returned when no account service exists, and the
        // same holds for the name and avatar getters.
        return "";
    }


    public static String getUserName() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }


    public static String getUserAvatar() {
        if (ServiceLocator.getUserAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        }
        return "";
    }


    public static void openPersonalHomepage(Activity activity, int userId) {
        if (getPersonalCenterService() != null) {
            // The "from" argument is always 0 here; with no personal-centre service nothing is
            // opened.
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("openPersonalHomepageActivity")
                    .addMethodParams("context", activity)
                    .addMethodParams("from", 0)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }


    private static LoginService getAccountService() {
        return ServiceLocator.getLoginService();
    }


    private static PersonalCenterModuleService getPersonalCenterService() {
        return ServiceLocator.getPersonalCenterService();
    }

    private static BaseService getCoreService() {
        return ServiceLocator.getInteractionService();
    }


    public static boolean isCurrentUser(int userId) {
        // Without an account service getUserId gives -1, so isCurrentUser(-1) would return true
        // and any real id returns false.
        return userId == getUserId();
    }

    /**
     * For checkLoginForResult the data is null when the user was already logged in.
     */
    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
