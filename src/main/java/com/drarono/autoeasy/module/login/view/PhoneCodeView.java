package com.drarono.autoeasy.module.login.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;

/**
 * The phone and SMS code form (layout login_phone_code) of the login screens: while a code is on
 * its way, the "get code" button counts 60 seconds down before it can be tapped again.
 */
public class PhoneCodeView extends LoginView {
    private static final long COUNT_DOWN = 60000;

    public final TextView titleView;
    public final EditText phoneView;
    public final EditText codeView;
    public final TextView getCodeView;
    public final TextView submitView;
    public final TextView switchView;
    private CountDownTimer timer;

    public PhoneCodeView(Activity activity, View root) {
        super(activity);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        phoneView = (EditText) root.findViewById(R.id.et_phone);
        codeView = (EditText) root.findViewById(R.id.et_code);
        getCodeView = (TextView) root.findViewById(R.id.tv_get_code);
        submitView = (TextView) root.findViewById(R.id.tv_submit);
        switchView = (TextView) root.findViewById(R.id.tv_switch_type);
    }

    /**
     * A given phone is filled in and, when locked, can't be changed.
     */
    public void setPhone(String phone, boolean locked) {
        if (!TextUtils.isEmpty(phone)) {
            phoneView.setText(phone);
        }
        phoneView.setEnabled(!locked);
    }

    public String getPhone() {
        return phoneView.getText().toString().trim();
    }

    public String getCode() {
        return codeView.getText().toString().trim();
    }

    @Override
    public void showSendingCode() {
        getCodeView.setEnabled(false);
    }

    @Override
    public void onRetry() {
        getCodeView.setEnabled(true);
    }

    @Override
    public void jumpToVerifyMsgCode() {
        codeView.requestFocus();
        cancel();
        timer = new CountDownTimer(COUNT_DOWN, 1000) {
            @Override
            public void onTick(long left) {
                getCodeView.setText(activity.getString(R.string.login_code_count_down, (int) (left / 1000)));
            }

            @Override
            public void onFinish() {
                getCodeView.setText(R.string.login_get_code);
                getCodeView.setEnabled(true);
            }
        }.start();
    }

    /**
     * Stops the count down, when the screen closes.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
