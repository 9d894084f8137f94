/*
 * Hosts SetPwdFragment for setting a password, passing it the phone number and token given to
 * start. It registers on the event bus in onCreate and unregisters in onDestroy, and a
 * LoginSuccessEvent closes it with RESULT_OK so a waiting caller sees the success.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginSuccessEvent;
import presenter2.EventBusHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.fragment.SetPwdFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPwdActivity extends BaseActivity {

    public static void start(Activity from, String phoneNum, String token) {
        Intent intent = new Intent(from, SetPwdActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("token", token);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setContentView(R.layout.login_activity_forget_pwd);
        // The empty defaults stay only when there is no intent; a missing extra still arrives as
        // null.
        String phone = "", token = "";
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phoneNum");
            token = getIntent().getStringExtra("token");
        }
        titleStyle().showBackButton();
        SetPwdFragment fragment = SetPwdFragment.newInstance(phone, token);
        addFragment(R.id.container, fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
