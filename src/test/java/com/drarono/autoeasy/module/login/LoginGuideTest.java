/*
 * Opens the login choice pages the way other code reaches them, through the login service and the
 * router, and follows their buttons. Each next page is built from the intent read off the previous
 * page's shadow. The last test counts guide closings in a stored value read back through SpUtil,
 * so its steps run in a fixed order.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.activity.LoginDialog;
import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;
import com.drarono.autoeasy.module.login.activity.LoginGuideManager;
import com.drarono.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages that offer the ways to log in: LoginDialog (from the login service) and
 * LoginGuideActivity (route "user.login"). WeChat is not on the device; the other way leads to
 * LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginGuideTest extends LoginTestBase {

    /**
     * Each call consumes one started intent from the page's shadow, so every tap that opens a page
     * needs its own call.
     */
    private String nextStarted(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginDialogOffersWechatAndOtherLoginAndSlidesAwayOnClose() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // showGoLoginDialog starts LoginDialog for a result, so its intent is read as a
        // started-for-result one.
        call(CORE, "showGoLoginDialog", "activity", caller);
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, started).setup().get();
        idle();

        click(dialog, R.id.tv_wechat_login);
        // The WeChat tap starts nothing, so the next started activity read below comes from the
        // other-login tap.
        assertEquals(app.getString(R.string.login_error_please_install_wechat), ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.tv_other_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(dialog));

        // The page closes once its content has slid away.
        click(dialog, R.id.iv_close);
        // 400 ms of main-looper time lets the close run to its end before finishing is checked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(dialog.isFinishing());
        // Even a close by the button answers the caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    @Test
    public void guideOpensThroughItsRouteAndLeadsToLoginActivity() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The route alone picks the page, and the intent it starts is a plain one, not for a
        // result.
        Router.buildWithUri("user.login").go(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(LoginGuideActivity.class.getName(), started.getComponent().getClassName());
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class, started).setup().get();
        idle();

        click(guide, R.id.tv_other_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(guide));
        click(guide, R.id.iv_jump);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void closingTheGuideFromTheMainPageCountsTowardHidingIt() {
        assertTrue(LoginActivity.shouldShowGuide());
        assertTrue(LoginGuideManager.getInstance().shouldShowGuide());
        for (int i = 0; i < 2; i++) {
            // newGuideIntent opens the guide the way the main page does; each pass closes it
            // through iv_jump.
            LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class,
                    LoginGuideActivity.newGuideIntent(app)).setup().get();
            idle();
            click(guide, R.id.iv_jump);
            assertTrue(guide.isFinishing());
        }
        // Two such closings switch off both the static check and the manager's check.
        assertFalse(LoginActivity.shouldShowGuide());
        assertFalse(LoginGuideManager.getInstance().shouldShowGuide());

        // The back key closes the guide without counting.
        LoginGuideActivity guide = Robolectric.buildActivity(LoginGuideActivity.class,
                LoginGuideActivity.newGuideIntent(app)).setup().get();
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(guide.isFinishing());
        // 2 is the count that the two iv_jump closings stored.
        assertEquals(2, presenter2.SpUtil.getInt("close_guide_count", 0));
    }
}
