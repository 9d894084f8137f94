package com.drarono.autoeasy.module.login.view;

import presenter2.LoginContract;
import presenter2.LoginPresenter;
import presenter2.PhoneBindEvent;

import android.app.Activity;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.autoeasy.module.login.activity.ImproveInfoMobileActivity;

/**
 * A login page as its presenter sees it: errors are shown as toasts, and a third-party account
 * without a phone goes on to ImproveInfoMobileActivity. Answers that come after the page has
 * closed are dropped.
 */
public class LoginView implements LoginContract.LoginView {
    protected final Activity activity;
    protected LoginPresenter presenter;

    public LoginView(Activity activity) {
        this.activity = activity;
    }

    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSendingCode() {
    }

    @Override
    public void onAccountChecked(PhoneBindEvent event) {
        activity.startActivity(ImproveInfoMobileActivity.newIntent(activity, event.loginType, event.openId,
                event.thirdName, event.avatar));
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void jumpToVerifyMsgCode() {
    }

    @Override
    public void showError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public boolean isActive() {
        return activity != null && !activity.isFinishing();
    }
}
