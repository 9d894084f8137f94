/*
 * Drives LoginActivity against the local server that LoginTestBase sets up: each test opens the
 * page from an intent, types into its fields and taps through click, then checks the server's
 * requests, the toasts and the login state read back through the CORE and ACCOUNT services.
 * Answers are registered before the tap that sends the request, since a path with none gets 404.
 * Encrypted request fields are read back through payload.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.drarono.autoeasy.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page that asks for login opens LoginActivity through the login service; the phone number and
 * SMS code (or password) go to the account API, and its answer signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest extends LoginTestBase {

    /**
     * setup takes the page through create, start and resume, and idle then runs the work posted
     * during start-up before the test types or taps.
     */
    private LoginActivity open(Intent intent) {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        idle();
        return page;
    }

    @Test
    public void smsCodeLoginSignsTheUserInAndAnswersTheCaller() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The service starts LoginActivity for a result on the caller and returns an Observable.
        // The results list only fills once the caller receives that result at the end of the test.
        Observable<Intent> result = call(CORE, "goLoginGuideResult", "activity", caller);
        List<Intent> results = new ArrayList<>();
        result.subscribe(results::add);
        // The page is built from the intent the service started, so it sees the extras the service
        // put in.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        LoginActivity page = open(started);

        answer("/app-biz-svc/user/sendLoginSMS", "{\"status\":1,\"message\":\"\",\"data\":{}}");
        answer("/app-biz-svc/user/v2/mobilelogin",
                "{\"status\":1,\"data\":{\"UserId\":42,\"UserName\":\"u42\",\"ShowName\":\"Li\",\"Mobile\":\"13812345678\"}}");
        type(page, R.id.et_phone, "13812345678");
        click(page, R.id.tv_get_code);
        // The code is typed only after the SMS request has reached the server; the count is 1
        // because nothing else was sent before it.
        await(() -> server.getRequestCount() == 1);
        type(page, R.id.et_code, "1234");
        click(page, R.id.tv_submit);
        await(page::isFinishing);

        // Fails unless an SMS request was recorded. Taking it first leaves the login request next
        // in the server's queue.
        request("/app-biz-svc/user/sendLoginSMS");
        String sent = payload(request("/app-biz-svc/user/v2/mobilelogin"));
        assertTrue(sent, sent.contains("\"mobile\":\"13812345678\"") && sent.contains("\"code\":\"1234\""));
        assertEquals(Boolean.TRUE, call(CORE, "checkLogin"));
        assertEquals(42, (int) (Integer) call(ACCOUNT, "getUserId"));
        // The stored user takes its nickname from the display name.
        assertEquals("Li", call(ACCOUNT, "getUserNickname"));

        // The caller only gets the page's result when receiveResult is called on its shadow; only
        // then can the Observable emit.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        idle();
        assertEquals(1, results.size());
    }

    @Test
    public void wrongPhoneOrEmptyCodeGetTheirMessageAndSendNothing() throws Exception {
        LoginActivity page = open(LoginActivity.buildIntent(app));
        type(page, R.id.et_phone, "1381234");
        click(page, R.id.tv_get_code);
        assertEquals(app.getString(R.string.login_please_input_right_lenght_phone_number), ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_phone, "13812345678");
        click(page, R.id.tv_submit);
        assertEquals(app.getString(R.string.login_please_input_code), ShadowToast.getTextOfLatestToast());
        // No answer was registered, so any request would still have been counted. Neither refused
        // tap sent one.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedPasswordLoginShowsTheServersMessage() throws Exception {
        LoginActivity page = open(LoginActivity.buildIntent(app));
        // After the switch, et_code holds the password and submit posts to /user/login.
        click(page, R.id.tv_switch_type);
        answer("/app-biz-svc/user/login", "{\"status\":0,\"message\":\"密码错误\"}");
        type(page, R.id.et_phone, "13812345678");
        type(page, R.id.et_code, "secret");
        click(page, R.id.tv_submit);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(payload(request("/app-biz-svc/user/login")).contains("\"userPwd\":\"secret\""));
        assertEquals(Boolean.FALSE, call(CORE, "checkLogin"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aNumberTypedOverTheGivenOneIsKeptWhenTheLoginKindIsSwitched() throws Exception {
        // The phoneNum extra gives a starting number. The typed number replaces it before the
        // switch, and loginName in the decrypted payload must be the typed one.
        LoginActivity page = open(LoginActivity.buildIntent(app).putExtra("phoneNum", "13800000000"));
        type(page, R.id.et_phone, "13812345678");
        click(page, R.id.tv_switch_type);
        answer("/app-biz-svc/user/login", "{\"status\":0,\"message\":\"密码错误\"}");
        type(page, R.id.et_code, "secret");
        click(page, R.id.tv_submit);

        assertTrue(payload(request("/app-biz-svc/user/login")).contains("\"loginName\":\"13812345678\""));
    }
}
