/*
 * Presents the login guide as a bottom sheet inside an activity: the content slides up 297 dp over
 * 300 ms on open and slides back before the activity really closes. The WeChat and other-login
 * buttons hand off to a LoginFlow created with this activity as its LoginPageView, and its
 * callbacks onClose and onCloseWithPhone come back here as finish. Tapping the close icon or the
 * content area also closes. A LoginSuccessEvent closes the sheet, and onDestroy unregisters from
 * the bus and releases ELoginManager.
 */
package com.drarono.autoeasy.module.login.activity;

import presenter2.LoginSuccessEvent;
import presenter2.LoginTracker;
import presenter2.EventBusHelper;
import presenter2.ActivityCounter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autoeasy.module.login.LoginFlow;
import com.drarono.autoeasy.module.login.LoginPageView;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.elogin.ELoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialog extends BaseActivity implements View.OnClickListener, LoginPageView {
    private static final String TAG = "LoginDialog";
    private static final int SLIDE_DISTANCE_DP = 297;

    private View contentView;
    private TextView wechatLoginView;
    private TextView otherLoginView;
    private ImageView closeView;
    private LoginFlow presenter;

    public static void start(Activity activity) {
        activity.startActivity(newIntent(activity));
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, LoginDialog.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_guide);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        try {
            // Turns off the window transition so the slide-in animation is the only visible
            // motion.
            overridePendingTransition(0, 0);
        } catch (Throwable throwable) {
        }

        EventBusHelper.register(this);
        initViews();
    }

    private void initViews() {
        presenter = LoginFlow.create(this);

        contentView = findViewById(R.id.rl_content);
        wechatLoginView = (TextView) findViewById(R.id.tv_wechat_login);
        otherLoginView = (TextView) findViewById(R.id.tv_other_login);
        closeView = (ImageView) findViewById(R.id.iv_close);

        wechatLoginView.setOnClickListener(this);
        otherLoginView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        contentView.setOnClickListener(this);

        if (contentView != null) {
            final ObjectAnimator transAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0, -ResourceUtils.dp2px(SLIDE_DISTANCE_DP));
            transAnim.setDuration(300);
            transAnim.start();
        }
    }

    /**
     * Runs the slide-down first and closes only in the animation callbacks; both end and cancel
     * lead to finishWithResult so the activity still closes if the animation is interrupted.
     */
    @Override
    public void finish() {
        if (contentView != null) {
            // Animates from the raised offset back to 0, the reverse of the opening slide.
            final Animator transAnim = ObjectAnimator.ofFloat(contentView, "translationY", -ResourceUtils.dp2px(SLIDE_DISTANCE_DP), 0);
            transAnim.setDuration(300);
            transAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finishWithResult();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    finishWithResult();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            transAnim.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCloseByUser(LoginSuccessEvent event) {
        finish();
    }

    private void finishWithResult() {
        // RESULT_OK is returned either way; a data Intent is attached only while ActivityCounter
        // reports at least one activity.
        if (ActivityCounter.getActivityCount() > 0) {
            setResult(RESULT_OK, new Intent());
        } else {
            setResult(RESULT_OK);
        }
        // Calls the base finish directly, since this class's finish only starts the closing
        // animation.
        super.finish();
        try {
            // Suppresses the exit transition so nothing plays on top of the slide-down just shown.
            overridePendingTransition(0, 0);
        } catch (Throwable throwable) {
        }
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        // Frees the ELoginManager state used by the other-login path when the sheet goes away.
        ELoginManager.release();
        super.onDestroy();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onCloseWithPhone(String phone) {
        finish();
    }

    @Override
    public View getRootView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {
        if (v == wechatLoginView) {
            LoginTracker.trackWechatLogin();
            presenter.loginWithWeChat();
        } else if (v == otherLoginView) {
            LoginTracker.trackOtherLogin();
            presenter.loginWithElogin();
        } else if (v == closeView || v == contentView) {
            // Closing by tap goes through the same path LoginFlow uses, with no phone number.
            onCloseWithPhone((String) null);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
