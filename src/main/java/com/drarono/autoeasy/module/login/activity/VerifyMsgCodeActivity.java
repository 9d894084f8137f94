/*
 * Reads the phone and the third-party account's extras from the intent. It locks the phone field
 * and starts the code countdown at once, without a request of its own. The get-code button resends
 * through SmsCodePresenter, and submit passes the extras, phone and typed code to
 * LoginPresenter.registerThird. A LoginSuccessEvent from the event bus closes the screen, and
 * onDestroy stops the countdown and unregisters.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.EventBusHelper;
import presenter2.LoginPresenter;
import presenter2.LoginSuccessEvent;
import presenter2.SmsCodePresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.view.PhoneCodeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The SMS code that binds the phone to a third-party account: the account is registered with the
 * phone and logged in. The code can be sent again from here.
 */
public class VerifyMsgCodeActivity extends BaseActivity {
    private PhoneCodeView form;

    public static void start(Activity from, String phone, int loginType, String openId, String thirdName, String avatar) {
        Intent intent = new Intent(from, VerifyMsgCodeActivity.class);
        intent.putExtra("phoneNum", phone);
        intent.putExtra("loginType", loginType);
        intent.putExtra("openId", openId);
        intent.putExtra("thirdName", thirdName);
        intent.putExtra("avatar", avatar);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setContentView(R.layout.login_phone_code);
        titleStyle().showBackButton();
        final Intent intent = getIntent();
        final String phone = intent.getStringExtra("phoneNum");
        form = new PhoneCodeView(this, getRootView());
        form.titleView.setText(R.string.login_verify_title);
        form.setPhone(phone, true);
        form.submitView.setText(R.string.login_login);
        final LoginPresenter presenter = new LoginPresenter(form);
        form.setPresenter(presenter);
        final SmsCodePresenter smsPresenter = new SmsCodePresenter(form);
        // Resends to the phone from the intent rather than the field, which is locked anyway.
        form.getCodeView.setOnClickListener(v -> smsPresenter.sendCode(phone));
        // A missing loginType extra arrives as -1; all extras are read from the same intent at tap
        // time.
        form.submitView.setOnClickListener(v -> presenter.registerThird(intent.getIntExtra("loginType", -1),
                intent.getStringExtra("openId"), intent.getStringExtra("thirdName"), intent.getStringExtra("avatar"),
                phone, form.getCode()));
        // Counts down 60 seconds straight away, so the button shows the wait before a resend.
        form.jumpToVerifyMsgCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        form.cancel();
        // Unregisters so the event bus no longer calls a destroyed activity.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
