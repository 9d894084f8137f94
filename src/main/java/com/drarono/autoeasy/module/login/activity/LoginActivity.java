/*
 * Hosts LoginFragment and passes it a starting phone number and login type taken from the launch
 * intent, or from a later intent when an existing instance is reused. The static start helpers
 * chain into one another and all default to dynamic login. A LoginSuccessEvent closes the screen
 * with RESULT_OK. Backing out of an instance launched from the main page bumps a persisted counter
 * that shouldShowGuide checks.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginSuccessEvent;
import presenter2.LoginTracker;
import presenter2.EventBusHelper;
import presenter2.SpUtil;
import presenter2.PhoneValidator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.fragment.LoginFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    private LoginFragment loginFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setContentView(R.layout.login_activity_login);
        initFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (loginFragment == null) {
            return;
        }
        // A reused instance gets the new phone and type without rebuilding the fragment; a missing
        // loginType falls back to dynamic login.
        loginFragment.updatePhoneAndType(intent.getStringExtra("phoneNum"), intent.getIntExtra("loginType", UserModel.LoginType.DYNAMIC_LOGIN.getValue()));
    }

    public static void start(Context from) {
        startWithPhone(from, "");
    }

    public static void startWithPhone(Context from, String phone) {
        startWithLoginType(from, phone, UserModel.LoginType.DYNAMIC_LOGIN);
    }

    public static void startWithLoginType(Context from, String phone, UserModel.LoginType defaultType) {
        // A null context makes this a silent no-op instead of a crash in buildIntent.
        if (from == null) {
            return;
        }
        Intent intent = buildIntent(from);
        intent.putExtra("phoneNum", phone);
        intent.putExtra("loginType", defaultType.getValue());
        from.startActivity(intent);
    }

    @NonNull
    public static Intent buildIntent(Context from) {
        return buildIntentForMainPage(from, false);
    }

    public static Intent buildIntentForMainPage(Context from, boolean isStartByMainPage) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.putExtra("isStartByMainPage", isStartByMainPage);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void initFragment() {
        // The tracker reads the fragment's login type after navigating back, so it records the
        // type that was active on leaving.
        titleStyle().showBackButton().setBackClickListener(v -> {
            onBackPressed();
            LoginTracker.trackBack(loginFragment.getLoginType());
        });

        loginFragment = LoginFragment.newInstance();
        loginFragment.updatePhoneAndType(getIntent().getStringExtra("phoneNum"), getIntent().getIntExtra("loginType", UserModel.LoginType.DYNAMIC_LOGIN.getValue()));
        addFragment(R.id.container, loginFragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only launches flagged isStartByMainPage are counted, so opening login from elsewhere
        // does not use up guide shows.
        if (getIntent() != null && getIntent().getBooleanExtra("isStartByMainPage", false)) {
            int count = SpUtil.getInt("close_guide_count", 0);
            count++;
            SpUtil.putInt("close_guide_count", count);
        }
    }


    public static boolean shouldShowGuide() {
        int guideCount = SpUtil.getInt("close_guide_count", 0);
        // Shows the guide to logged-out users until it has been backed out of twice: counts 0 and
        // 1 pass, 2 does not.
        if (guideCount < 2 && !PhoneValidator.isLoggedIn()) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
