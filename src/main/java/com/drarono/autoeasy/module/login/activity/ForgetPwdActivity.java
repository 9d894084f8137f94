/*
 * Fills the form from the "phoneNum" and "lockPhone" extras, then runs two requests in order.
 * sendCode asks for an SMS code; verifyCode trades the phone and code for a token that goes to
 * SetPwdActivity. The activity registers on the event bus in onCreate and unregisters in
 * onDestroy, so a LoginSuccessEvent closes it even while SetPwdActivity is on top. Both callbacks
 * touch the form only while the activity is not finishing.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginConfig;
import presenter2.LoginSuccessEvent;
import presenter2.EventBusHelper;
import presenter2.PhoneValidator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.MsgCodeModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.view.PhoneCodeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Password reset, first step: the phone's SMS code is verified, and its token goes on to
 * SetPwdActivity. Closes once the new password has logged the user in.
 */
public class ForgetPwdActivity extends BaseActivity {
    private PhoneCodeView form;

    /**
     * With lockPhone, the given phone can't be changed.
     */
    public static void start(Activity from, String phoneNum, boolean lockPhone) {
        Intent intent = new Intent(from, ForgetPwdActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("lockPhone", lockPhone);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setContentView(R.layout.login_phone_code);
        titleStyle().showBackButton();
        form = new PhoneCodeView(this, getRootView());
        form.titleView.setText(R.string.login_forget_pwd_title);
        // lockPhone defaults to false, so a launch without it leaves the phone editable; an empty
        // phoneNum leaves the field's text as it is.
        form.setPhone(getIntent().getStringExtra("phoneNum"), getIntent().getBooleanExtra("lockPhone", false));
        form.submitView.setText(R.string.login_next);
        form.getCodeView.setOnClickListener(this::sendCode);
        form.submitView.setOnClickListener(this::verifyCode);
    }

    private void sendCode(View v) {
        if (!PhoneValidator.isValidPhone(form.getPhone())) {
            showToast(R.string.login_please_input_right_lenght_phone_number);
            return;
        }
        // Disables the get-code button while the request runs, so repeated taps can't send several
        // codes; success hands the button to the countdown, and failure re-enables it through
        // onRetry.
        form.showSendingCode();
        LoginConfig.getInstance().getDataSource().getMsgCode(form.getPhone(), new LoginDataSource.Callback1<MsgCodeModel, String>() {
            @Override
            public void onSuccess(MsgCodeModel data, String message) {
                if (form.isActive()) {
                    // Starts the 60-second countdown, which re-enables the button when it ends;
                    // any earlier timer is cancelled first.
                    form.jumpToVerifyMsgCode();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (form.isActive()) {
                    form.onRetry();
                    form.showError(e);
                }
            }
        });
    }

    private void verifyCode(View v) {
        final String phone = form.getPhone();
        if (!PhoneValidator.isValidPhone(phone)) {
            showToast(R.string.login_please_input_right_lenght_phone_number);
            return;
        }
        if (TextUtils.isEmpty(form.getCode())) {
            showToast(R.string.login_please_input_code);
            return;
        }
        LoginConfig.getInstance().getDataSource().getPhoneToken(phone, form.getCode(), new LoginDataSource.Callback<MsgCodeModel>() {
            @Override
            public void onSuccess(MsgCodeModel data) {
                if (form.isActive()) {
                    // A null answer still opens SetPwdActivity, with a null token; this activity
                    // stays open beneath it until the login event arrives.
                    SetPwdActivity.start(ForgetPwdActivity.this, phone, data != null ? data.token : null);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (form.isActive()) {
                    form.showError(e);
                }
            }
        });
    }

    /**
     * Runs on the main thread because finish acts on the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before unregistering, so neither a tick nor an event reaches a
        // destroyed screen.
        form.cancel();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
