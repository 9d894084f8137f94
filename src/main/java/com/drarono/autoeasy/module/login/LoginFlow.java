/*
 * Runs WeChat and one-tap login flows for a given Activity. create builds a LoginView on the
 * activity and a LoginPresenter linked to it both ways; the login methods then feed results from
 * ShareLoginHelper or ELoginManager into that presenter.
 */
package com.drarono.autoeasy.module.login;

import presenter2.AuthCallback;
import presenter2.LoginPresenter;
import presenter2.ShareLoginHelper;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.elogin.ELoginManager;
import com.drarono.autoeasy.module.login.elogin.gy.GYLoginProvider;
import com.drarono.autoeasy.module.login.view.LoginView;

public class LoginFlow {

    private final LoginPresenter presenter;

    public static LoginFlow create(Activity activity) {
        return new LoginFlow(activity);
    }

    /**
     * The view gets the presenter only after the presenter is built around it, so each holds the
     * other before any login starts.
     */
    private LoginFlow(Activity activity) {
        this.activity = activity;
        LoginView view = new LoginView(this.activity);
        presenter = new LoginPresenter(view);
        view.setPresenter(presenter);
    }

    private Activity activity;

    public void loginWithWeChat() {
        ShareLoginHelper.startLogin(activity, SHARE_MEDIA.WEIXIN, new AuthCallback() {
            @Override
            public void onAuthSuccess(String uid, String openId, String unionId) {
                // Passes the three ids from the WeChat auth to the presenter, tagged as a WEIXIN
                // login.
                presenter.loginWithThirdParty(UserModel.LoginType.WEIXIN_lOGIN, uid, openId, unionId);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void loginWithElogin() {
        if(!isActivityAlive(activity)){
            return;
        }

        // The lambda given here ends GYLoginProvider's auth and opens LoginActivity; ELoginManager
        // decides when it runs.
        ELoginManager.loginWithCallback(activity, false, presenter, () -> {
            GYLoginProvider.getInstance().finishAuth();
            LoginActivity.start(activity);
        });
    }

    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
