/*
 * Binds a phone with the shared phone/code form. The get-code button sends a code through
 * SmsCodePresenter only after PhoneValidator accepts the number. Submit checks the phone and code
 * locally before calling checkAndBindMobile. On success, a non-null user goes to
 * LoginEvents.handleLogin as a DYNAMIC_LOGIN, and the screen returns RESULT_OK with the phone and
 * finishes. A failure is shown on the form. Callbacks do nothing once the activity is finishing,
 * and onDestroy stops the form's countdown.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginEvents;
import presenter2.LoginRemoteDataSource;
import presenter2.PhoneValidator;
import presenter2.SmsCodePresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataSource;
import com.drarono.autoeasy.module.login.view.PhoneCodeView;

/**
 * Binds a phone to the logged-in account with its SMS code; the answer's user is stored, and the
 * phone goes back to the caller under "bind_mobile".
 */
public class BindPhoneActivity extends BaseActivity {
    private PhoneCodeView form;

    /**
     * Use this with startActivityForResult: only a caller that asked for a result receives the
     * "bind_mobile" extra, and start launches without asking for one.
     */
    public static Intent newIntent(Activity from) {
        return new Intent(from, BindPhoneActivity.class);
    }

    public static void start(Activity from) {
        from.startActivity(newIntent(from));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_phone_code);
        titleStyle().showBackButton();
        form = new PhoneCodeView(this, getRootView());
        form.titleView.setText(R.string.login_bind_phone_title);
        form.submitView.setText(R.string.login_bind);
        final SmsCodePresenter smsPresenter = new SmsCodePresenter(form);
        form.getCodeView.setOnClickListener(v -> {
            // The number is checked here, so the presenter is only asked to send to a valid phone;
            // otherwise a toast explains and nothing is sent.
            if (PhoneValidator.isValidPhone(form.getPhone())) {
                smsPresenter.sendCode(form.getPhone());
            } else {
                showToast(R.string.login_please_input_right_lenght_phone_number);
            }
        });
        form.submitView.setOnClickListener(this::bind);
    }

    private void bind(View v) {
        final String phone = form.getPhone();
        if (!PhoneValidator.isValidPhone(phone)) {
            showToast(R.string.login_please_input_right_lenght_phone_number);
            return;
        }
        if (TextUtils.isEmpty(form.getCode())) {
            showToast(R.string.login_please_input_code);
            return;
        }
        LoginRemoteDataSource.getInstance().checkAndBindMobile(0, phone, form.getCode(), "",
                new LoginDataSource.Callback1<UserModel, String>() {
                    @Override
                    public void onSuccess(UserModel user, String message) {
                        // A null user still counts as bound: the phone is returned and the screen
                        // closes, and only the login step is skipped.
                        if (user != null) {
                            LoginEvents.handleLogin(user, UserModel.LoginType.DYNAMIC_LOGIN);
                        }
                        // isActive turns false once the activity is finishing, so a late answer
                        // neither sets a result nor calls finish again.
                        if (form.isActive()) {
                            setResult(RESULT_OK, new Intent().putExtra("bind_mobile", phone));
                            finish();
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

    @Override
    protected void onDestroy() {
        // Cancels the countdown timer so its ticks don't write to the views after the screen is
        // gone.
        form.cancel();
        super.onDestroy();
    }
}
