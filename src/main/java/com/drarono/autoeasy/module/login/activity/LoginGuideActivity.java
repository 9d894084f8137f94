/*
 * Full-screen login guide reached through the "user.login" route or built as guide mode from the
 * main page. Its buttons start WeChat or other login through LoginFlow, a skip button closes, and
 * a LoginSuccessEvent finishes with RESULT_OK. In guide mode, closing bumps the LoginGuideManager
 * show count and runs onBackPressed, which also bumps the close_guide_count used by
 * LoginActivity.shouldShowGuide. ELoginManager is initialised in onCreate through initGuideFlag
 * and released in onDestroy. Failures during setup or a click are caught and lead to a close.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginSuccessEvent;
import presenter2.TransitionHelper;
import presenter2.LoginTracker;
import presenter2.EventBusHelper;
import presenter2.SpUtil;
import presenter2.ClickGuard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sudi.route.annotation.ActivityRouter;
import com.drarono.autoeasy.module.login.LoginFlow;
import com.drarono.autoeasy.module.login.LoginPageView;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.R2;
import com.drarono.autoeasy.module.login.elogin.ELoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(path = "user.login", description = "\u767b\u5f55")
public class LoginGuideActivity extends BaseActivity implements View.OnClickListener, LoginPageView {
    private static final String TAG = "LoginGuideActivity";
    private static final String AGREEMENT_SHOW_KEY = "sp_agreement_show";

    ImageView logoView;
    ImageView jumpView;
    TextView wechatLoginView;
    TextView otherLoginView;
    /**
     * Set from the "guide" extra in initGuideFlag and checked by onClose to decide whether closing
     * is counted.
     */
    boolean isGuideMode;
    @BindView(R2.id.viewStatusBar)
    View viewStatusBar;
    private LoginFlow presenter;

    /**
     * Returning false removes the handler after its first run, so the window is made transparent
     * once, when the main queue first goes idle after setup.
     */
    private MessageQueue.IdleHandler idleHandler = () -> {
        setTransparent(true);
        return false;
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginGuideActivity.class);
    }

    public static Intent newGuideIntent(Context context) {
        Intent intent = new Intent(context, LoginGuideActivity.class);
        intent.putExtra("isStartByMainPage", true);
        intent.putExtra("guide", true);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_login_guide);
            Looper.myQueue().addIdleHandler(idleHandler);
            adjustStatusBar();
            presenter = LoginFlow.create(this);

            EventBusHelper.register(this);
            initGuideFlag();
            bindViews();
        } catch (Throwable t) {
            t.printStackTrace();
            onClose();
        }
    }

    private void adjustStatusBar() {
        ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height so content starts below it.
        layoutParams.height = getStatusBarHeightNoL();
        viewStatusBar.setLayoutParams(layoutParams);
    }

    private void bindViews() {
        jumpView = (ImageView) findViewById(R.id.iv_jump);
        wechatLoginView = (TextView) findViewById(R.id.tv_wechat_login);
        otherLoginView = (TextView) findViewById(R.id.tv_other_login);
        jumpView.setOnClickListener(this);
        wechatLoginView.setOnClickListener(this);
        otherLoginView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent() != null && getIntent().getBooleanExtra("isStartByMainPage", false)) {
            int count = SpUtil.getInt("close_guide_count", 0);
            count++;
            SpUtil.putInt("close_guide_count", count);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Taps arriving too soon after the previous one are ignored, so a double tap cannot start
        // login twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        try {
            int id = v.getId();
            if (id == R.id.iv_jump) {
                LoginTracker.trackSkip();
                // onClose only does anything in guide mode; finish then closes the screen in
                // either mode.
                onClose();
                finish();
            } else if (id == R.id.tv_wechat_login) {
                LoginTracker.trackWechatLogin();
                presenter.loginWithWeChat();
            } else if (id == R.id.tv_other_login) {
                LoginTracker.trackOtherLogin();
                presenter.loginWithElogin();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onClose();
            finish();
        }
    }

    /**
     * Closes with the custom exit transition from TransitionHelper; the back key and
     * onCloseWithPhone end here.
     */
    public void finishAndExit() {
        super.finish();
        TransitionHelper.overrideExitTransition(this);
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        // The result is set before onClose, which in guide mode also counts the close and calls
        // onBackPressed.
        finishWithSuccess();
        onClose();
    }

    @Override
    protected void onDestroy() {
        // Removes the idle handler in case the activity is destroyed before the queue ever went
        // idle.
        if (idleHandler != null) {
            Looper.myQueue().removeIdleHandler(idleHandler);
        }
        ELoginManager.release();
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key means the system back key reaches finishAndExit, not
        // onBackPressed, so it does not touch close_guide_count.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClose() {
        if (isGuideMode) {
            LoginGuideManager.getInstance().incrementShowCount();
            onBackPressed();
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onCloseWithPhone(String phone) {
        // Returns the bound phone number to the caller under "bind_mobile".
        setResult(RESULT_OK, new Intent().putExtra("bind_mobile", phone));
        finishAndExit();
    }

    public void initGuideFlag() {
        // Paired with ELoginManager.release in onDestroy.
        ELoginManager.init();
        Intent intent = getIntent();
        if (intent != null) {
            isGuideMode = intent.getBooleanExtra("guide", false);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
