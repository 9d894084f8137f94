/*
 * Exposes login actions under the "login.core" route: reading login state from the stored user id,
 * opening the login, bind-phone and reset-password screens, showing dialogs, and logging out over
 * HTTP. Screen openers come in pairs: a plain variant, and a ForResult variant that starts the
 * Intent through ActivityResultHelper and returns an Observable of the result Intent, or null when
 * no Activity is given. Logout posts the user's name, id and stored device token, then reports the
 * outcome to AppSession's account state and to an optional ServiceOpListener.
 */
package com.drarono;

import presenter2.ActivityCounter;
import presenter2.AppSession;
import presenter2.HttpApi;
import presenter2.IoScheduler;
import presenter2.LogUtil;
import presenter2.MainSchedulers;
import presenter2.PhoneValidator;
import presenter2.ResultSubscriber;
import presenter2.SpUtil;
import presenter2.ToastHelper;
import presenter2.UserAgreementDialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.LoginService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.ServiceOpListener;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.BindPhoneActivity;
import com.drarono.autoeasy.module.login.activity.ForgetPwdActivity;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.activity.LoginDialog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

@ModuleService(value = "ralvadex://draronoApp/login.core")
public class LoginModuleService implements LoginService {
    /**
     * Logged in means ActivityCounter holds a positive user id; an id of 0 or below reads as
     * logged out.
     */
    @ServiceMethod(value = LoginConstants.MethodKeys.keyCheckLogin)
    public boolean isLoggedIn() {
        return ActivityCounter.getUserId() > 0;
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyLoginByMainPage)
    @SuppressLint("CheckResult")
    public static void loginByMainPage(@Parameter(value = LoginConstants.ParamKeys.paramContext) Context context) {
        // Emits one value and drops it unless LoginActivity.shouldShowGuide is true (evaluated on
        // the IO scheduler), then starts LoginActivity on the main thread; errors are only
        // printed, and the returned Disposable is discarded.
        Observable.just(0)
                .filter(integer -> LoginActivity.shouldShowGuide())
                .subscribeOn(IoScheduler.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(integer -> {
                    LoginActivity.start(context);
                }, e -> {
                    e.printStackTrace();
                });
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoLoginGuide)
    public void openLoginGuide(@Parameter(value = LoginConstants.ParamKeys.paramContext) Context context) {
        if (context != null) {
            LoginActivity.start(context);
        }
    }
    /**
     * Returns null when the fragment is null or not attached to an activity, so callers must
     * null-check the Observable; otherwise it delegates to loginForResult with the host activity.
     */
    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoLoginGuideResultFragment)
    public Observable<Intent> loginForResultFromFragment(@Parameter(value = LoginConstants.ParamKeys.paramFragment) Fragment fragment) {
        FragmentActivity activity = fragment != null ? fragment.getActivity() : null;
        if (activity == null) {
            return null;
        }
        return loginForResult(activity);
    }
    /**
     * Starts LoginActivity through ActivityResultHelper and returns an Observable of its result
     * Intent; null when activity is null.
     */
    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoLoginGuideResult)
    public Observable<Intent> loginForResult(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        return ActivityResultHelper.startForResult(activity, intent);
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyShowGoLoginDialog)
    public void showLoginDialog(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity != null) {
            // The Observable returned by the ForResult variant is dropped, so the dialog opens
            // without anyone waiting for its result.
            showLoginDialogForResult(activity);
        }
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyShowGoLoginDialogResult)
    public Observable<Intent> showLoginDialogForResult(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity == null) {
            return null;
        }
        Intent intent = LoginDialog.newIntent(activity);
        return ActivityResultHelper.startForResult(activity, intent);
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoBindPhone)
    public void openBindPhone(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        // Opens the bind-phone screen only when no mobile number is stored; with a number already
        // bound the call does nothing.
        if (activity != null && TextUtils.isEmpty(ActivityCounter.getMobileNum())) {
            BindPhoneActivity.start(activity);
        }
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoBindPhoneResult)
    public Observable<Intent> openBindPhoneForResult(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity == null) {
            return null;
        }
        Intent intent = BindPhoneActivity.newIntent(activity);
        return ActivityResultHelper.startForResult(activity, intent);
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoResetPwd)
    public void openResetPassword(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity == null) {
            return;
        }
        // Without a stored mobile number, a notice dialog asks the user to bind a phone; otherwise
        // the reset screen opens with that number and true as its third argument.
        if (TextUtils.isEmpty(ActivityCounter.getMobileNum())) {
            ToastHelper.showDialog(activity, DrawableUtils.getString(R.string.login_please_bind_phone), DrawableUtils.getString(R.string.login_i_know));
        } else {
            ForgetPwdActivity.start(activity, ActivityCounter.getMobileNum(), true);
        }
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyGoLogout)
    public void logout(@Parameter(value = LoginConstants.ParamKeys.paramServiceOpListener) ServiceOpListener listener) {
        // When PhoneValidator.isValid returns false, no request, listener call or state change
        // happens.
        if (!PhoneValidator.isValid()) {
            return;
        }

        // onStart fires before the request is built, so it precedes any network work.
        if (listener != null) {
            listener.onStart();
        }
        // The form carries the user name, the user id as a decimal string and the device token
        // read from SpUtil; for example, id 42 is sent as "42".
        Map<String, String> map = new HashMap<>();
        map.put("userName", ActivityCounter.getUserName());
        map.put("userId", ActivityCounter.getUserId() + "");
        map.put("token", SpUtil.getString("umeng_device_token"));
        HttpRequests.createService(HttpApi.class).logout("https://appapi.example/app-biz-svc/user/logout", map)
                .compose(MainScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<HttpResult<Boolean>>() {
                    @Override
                    public void onNext(HttpResult<Boolean> result) {
                        onLogoutResult(result);
                    }

                    // Each onNext is treated as success, whatever Boolean the HttpResult holds.
                    public void onLogoutResult(HttpResult<Boolean> result) {
                        // The log reads isLoggedIn before the account state's onLogout runs, so it
                        // records the state prior to that call.
                        LogUtil.log("cancel", "logoutAccount 登出成功 " + "登录态: " + isLoggedIn());
                        AppSession.getInstance().getAccountState().onLogout();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures also go through the account state's onLogout, with the error,
                        // before the listener's onFailure.
                        AppSession.getInstance().getAccountState().onLogout(e);
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyStartLoginActivity)
    public void startLogin(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity,
                           @Parameter(value = LoginConstants.ParamKeys.paramFrom) int from) {
        if (activity == null) {
            return;
        }

        // Opens LoginActivity whatever value from holds.
        LoginActivity.start(activity);
    }
    @ServiceMethod(value = LoginConstants.MethodKeys.keyWeiChatLogin)
    public void loginWithWeChat(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity == null) {
            return;
        }

        // Builds a fresh LoginFlow for this activity and starts WeChat auth through it.
        com.drarono.autoeasy.module.login.LoginFlow.create(activity).loginWithWeChat();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyOtherLogin)
    public void loginWithOther(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        if (activity == null) {
            return;
        }

        LoginActivity.start(activity);
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyInitEloginConfig)
    public void initElogin(){
        com.drarono.autoeasy.module.login.elogin.ELoginManager.checkAbTest();
    }

    @ServiceMethod(value = LoginConstants.MethodKeys.keyShowProtocolDialog)
    public void showProtocolDialog(@Parameter(value = LoginConstants.ParamKeys.paramActivity) Activity activity) {
        UserAgreementDialogs.showAgreementDialog(activity);
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void release() {

    }

    /**
     * Always reports available; init and release do nothing.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }
}
