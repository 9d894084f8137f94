/*
 * Forwards login, account, and city or car selection requests to other modules through the Router,
 * addressing each one by a service path and a method name string. Every method first asks
 * ModuleServiceProvider whether the matching service is present, and only then routes the call and
 * casts the untyped result to the expected type. When the service is absent, most login actions
 * show a toast, and the queries fall back to false, null, -1 or an empty string. Methods returning
 * Observable<Intent> pass on whatever stream the routed method produced, or null.
 */
package com.ralvadex.clues.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.services.ModuleServiceProvider;
import com.ralvadex.libcommon.tools.ServiceOpListener;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

public class LoginHelper {

    /**
     * Returns true only when the login service reports a logged-in user; otherwise it starts the
     * login guide flow and returns false, so the caller must check again later to learn whether
     * the user then logged in.
     */
    public static boolean ensureLogin(Activity activity){
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            // The routed result is cast to boolean, so the service must return a non-null Boolean;
            // a null result would throw NullPointerException on unboxing.
            boolean isLogged = (boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
            if (isLogged){
                return true;
            }else {
                // Launching the guide does not change the return value, because this path falls
                // through to return false.
                Observable<Intent> loginResult = (Observable<Intent>) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/login.core")
                        .setMethodValue("goLoginGuideResult")
                        .addMethodParams("activity", activity)
                        .execute();
            }
        } else {
            // A missing service is shown to the user as a toast whose text says LoginModuleService
            // was not obtained, and the method reports not logged in.
            ToastUtils.show("未获取到LoginModuleService");
        }
        return false;
    }

    /**
     * Makes the same check as ensureLogin but with no side effects: it opens no guide and shows no
     * toast when the service is missing.
     */
    public static boolean isLoggedIn(){
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            return (boolean) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("checkLogin")
                    .execute();
        }
        return false;
    }

    public static void goLoginGuide(Context context) {
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuide")
                    .addMethodParams("context", context)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    public static void showGoLoginDialog(Activity activity) {
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialog")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * Returns the Observable produced by the login service's showGoLoginDialogResult, or null
     * after a toast when the service is absent, so callers must null-check before subscribing.
     */
    public static Observable<Intent> showGoLoginDialogResult(Activity activity){
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("showGoLoginDialogResult")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return null;
    }

    /**
     * The listener is handed to the login service as a named parameter; when the service is absent
     * it is never passed on, and only a toast appears.
     */
    public static void goLogout(ServiceOpListener serviceOpListener) {
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLogout")
                    .addMethodParams("serviceOpListener", serviceOpListener)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * Returns the login guide result stream for an Activity host; ensureLogin triggers the same
     * routed method.
     */
    public static Observable<Intent> goLoginGuideResult(Activity activity){
        if (ModuleServiceProvider.getLoginModuleService() != null) {
              return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResult")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return null;
    }

    /**
     * Fragment counterpart of goLoginGuideResult; it routes to a separate method name and passes
     * the fragment under the key "fragment".
     */
    public static Observable<Intent> goLoginGuideResultFragment(Fragment fragment){
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goLoginGuideResultFragment")
                    .addMethodParams("fragment", fragment)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
        return null;
    }

    public static void goBindPhone(Activity activity) {
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goBindPhone")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    public static void goResetPwd(Activity activity) {
        if (ModuleServiceProvider.getLoginModuleService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("goResetPwd")
                    .addMethodParams("activity", activity)
                    .execute();
        } else {
            ToastUtils.show("未获取到LoginModuleService");
        }
    }

    /**
     * Account queries check the account service rather than the login service, and they route to
     * the login.account path.
     */
    public static int getUserId(){
        if (ModuleServiceProvider.getLoginAccountService() != null) {
            return (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
        }
        // -1 is the value returned when there is no account service; the routed result itself is
        // cast to int, so it must be a non-null Integer.
        return -1;
    }
    public static String getMobileNumber(){
        if (ModuleServiceProvider.getLoginAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getMobileNum")
                    .execute();
        }
        // The string getters return "" when the service is missing, so that result cannot be told
        // apart from an empty value reported by the service.
        return "";
    }
    public static String getUserNickname(){
        if (ModuleServiceProvider.getLoginAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserNickname")
                    .execute();
        }
        return "";
    }
    /**
     * Builds the surname plus an honorific; the surname is fetched first, and the gender query is
     * made only when the surname is non-empty.
     */
    public static String getUserDisplayName(){
        if (ModuleServiceProvider.getLoginAccountService() != null) {
            String surname = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserSurname")
                    .execute();
            if (StringUtils.isEmpty(surname)) {
                return "";
            }
            int gender = (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserGender")
                    .execute();
            // Gender 0 appends 女士 (Ms.), and every other value, including unexpected codes,
            // appends 先生 (Mr.); for example, surname "Li" with gender 0 gives "Li女士", and with
            // gender 1 gives "Li先生".
            if (gender == 0){
                surname += "女士";
            }else {
                surname += "先生";
            }
            return surname;
        }
        return "";
    }
    public static String getUserName(){
        if (ModuleServiceProvider.getLoginAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        return "";
    }
    public static String getUserAvatar(){
        if (ModuleServiceProvider.getLoginAccountService() != null) {
            return (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserAvatar")
                    .execute();
        }
        return "";
    }

    /**
     * City selection is routed to the auto model service, with all four arguments passed under
     * names prefixed by key_; when the service is absent, no toast is shown and only null is
     * returned.
     */
    public static Observable<Intent> openCityWithType(Activity activity, String from, String paramKey, int type){
        if (ModuleServiceProvider.getAutoModelService() != null) {
           return (Observable<Intent>) Router.callMethod()
                   .setServicePath("ralvadex://draronoApp/automodel.core")
                   .setMethodValue("openCity")
                   .addMethodParams("key_activity", activity)
                   .addMethodParams("key_from", from)
                   .addMethodParams("key_paramKey", paramKey)
                   .addMethodParams("key_type", type)
                   .execute();
        }
        return null;
    }

    /**
     * Equivalent to openCityWithType with type 0.
     */
    public static Observable<Intent> openCity(Activity activity,String from,String paramKey){
        if (ModuleServiceProvider.getAutoModelService() != null) {
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCity")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_from", from)
                    .addMethodParams("key_paramKey", paramKey)
                    .addMethodParams("key_type", 0)
                    .execute();
        }
        return null;
    }

    /**
     * Routes to openSelectCarByData with seven named parameters; only serialName goes through
     * StringDefaults.orEmpty, and the other strings are passed as given.
     */
    public static Observable<Intent> openSelectCar(Activity activity,String serialId,String from,String paramKey,String saleState,String source,String serialName){
        if (ModuleServiceProvider.getAutoModelService() != null) {
            return (Observable<Intent>) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openSelectCarByData")
                    .addMethodParams("key_activity", activity)
                    .addMethodParams("key_serialId", serialId)
                    .addMethodParams("key_from", from)
                    .addMethodParams("key_paramKey", paramKey)
                    .addMethodParams("key_saleState", saleState)
                    .addMethodParams("key_source", source)
                    .addMethodParams("key_serialName", StringDefaults.orEmpty(serialName))
                    .execute();
        }
        return null;
    }
}
