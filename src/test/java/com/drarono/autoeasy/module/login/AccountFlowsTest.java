/*
 * Robolectric tests that drive the password-reset and phone-binding screens with canned server
 * answers. Answers are registered per path before the taps that need them. Each screen is opened
 * from the intent the previous one started, and await holds until a UI condition is true. At the
 * end the tests check what each request carried and which user is signed in.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.activity.ForgetPwdActivity;
import com.drarono.autoeasy.module.login.activity.ImproveInfoMobileActivity;
import com.drarono.autoeasy.module.login.activity.SetPwdActivity;
import com.drarono.autoeasy.module.login.activity.VerifyMsgCodeActivity;
import com.drarono.autoeasy.module.login.data.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import presenter2.ActivityCounter;
import presenter2.LoginEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The flows beside the login: resetting the password (ForgetPwdActivity, then SetPwdActivity) and
 * binding a phone to a third-party account (ImproveInfoMobileActivity, then
 * VerifyMsgCodeActivity). Both end with the user signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFlowsTest extends LoginTestBase {

    /**
     * Answer used as the last step of both flows. Its UserId 7 is what ActivityCounter.getUserId
     * must report at the end.
     */
    private static final String USER = "{\"status\":1,\"data\":{\"UserId\":7,\"ShowName\":\"Wang\",\"Mobile\":\"13900000000\"}}";

    /**
     * setup runs the activity through its start-up lifecycle. idle then lets work posted during
     * start-up finish before the test touches views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T page = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return page;
    }

    @Test
    public void resetPasswordVerifiesTheCodeThenSetsThePasswordAndSignsIn() throws Exception {
        // Signs in a user with id 3 and a mobile number. Because 3 differs from the 7 in USER, the
        // final check shows the reset answer replaced this session.
        UserModel user = new UserModel();
        user.UserId = 3;
        user.Mobile = "13900000000";
        LoginEvents.handleLogin(user, UserModel.LoginType.DYNAMIC_LOGIN);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Invokes goResetPwd on CORE, passing caller as the argument named activity. The intent it
        // starts is read back from the caller.
        call(CORE, "goResetPwd", "activity", caller);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, shadowOf(caller).getNextStartedActivity());
        assertFalse(forget.findViewById(R.id.et_phone).isEnabled());

        // Three answers, one per step: send code, verify code (which yields token t-1), and reset.
        answer("/app-biz-svc/user/sendRetrievePwdSMS", "{\"status\":1,\"data\":{}}");
        answer("/app-biz-svc/user/retrievepwd", "{\"status\":1,\"data\":{\"token\":\"t-1\"}}");
        answer("/app-biz-svc/user/resetpwd", USER);
        click(forget, R.id.tv_get_code);
        await(() -> !"获取验证码".equals(((TextView) forget.findViewById(R.id.tv_get_code)).getText().toString()));
        type(forget, R.id.et_code, "5678");
        click(forget, R.id.tv_submit);
        await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent next = shadowOf(forget).getNextStartedActivity();
        // The token from the retrievepwd answer reaches SetPwdActivity as the token extra.
        assertEquals("t-1", next.getStringExtra("token"));

        SetPwdActivity setPwd = open(SetPwdActivity.class, next);
        type(setPwd, R.id.et_code, "newpass");
        click(setPwd, R.id.tv_submit);
        await(() -> setPwd.isFinishing() && forget.isFinishing());

        request("/app-biz-svc/user/sendRetrievePwdSMS");
        assertTrue(payload(request("/app-biz-svc/user/retrievepwd")).contains("\"code\":\"5678\""));
        String sent = payload(request("/app-biz-svc/user/resetpwd"));
        // The reset carries the typed password and, as accessToken, the token t-1 from the verify
        // step. sent doubles as the failure message.
        assertTrue(sent, sent.contains("\"newPwd\":\"newpass\"") && sent.contains("\"accessToken\":\"t-1\""));
        // 7 comes from USER and replaces the id 3 signed in at the start.
        assertEquals(7, ActivityCounter.getUserId());
    }

    @Test
    public void thirdPartyAccountBindsAPhoneWithItsCodeAndSignsIn() throws Exception {
        answer("/sampleapp/getresourcebygroup", "{\"status\":1,\"data\":{\"button\":\"发送验证码\",\"text\":\"绑定手机号\"}}");
        answer("/app-biz-svc/user/sendThirdPartySMS", "{\"status\":1,\"data\":{}}");
        answer("/app-biz-svc/user/v7/3rd/register", USER);
        // The 3, "open-1", "wx-name" and the avatar URL are passed through; only the avatar is
        // checked later.
        ImproveInfoMobileActivity improve = open(ImproveInfoMobileActivity.class,
                ImproveInfoMobileActivity.newIntent(app, 3, "open-1", "wx-name", "http://img/a.png"));
        TextView phone = (TextView) improve.findViewById(R.id.etPhone);
        // The screen's texts come from the "loginDesc" config.
        await(() -> "绑定手机号".equals(((TextView) improve.findViewById(R.id.tvTitleTips)).getText().toString()));
        // Digits are appended one at a time so the field's formatting runs after each keystroke.
        for (char c : "13900000000".toCharArray()) {
            phone.append(String.valueOf(c));
        }
        // Typed digits are grouped 3-4-4, and only a whole number lets the button go.
        assertEquals("139 0000 0000", phone.getText().toString());
        assertTrue(improve.findViewById(R.id.submitView).isEnabled());

        click(improve, R.id.submitView);
        await(() -> shadowOf(improve).peekNextStartedActivity() != null);
        Intent next = shadowOf(improve).getNextStartedActivity();
        assertEquals(VerifyMsgCodeActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds the bare 11 digits; the display spaces are stripped before the number is
        // passed on.
        assertEquals("13900000000", next.getStringExtra("phoneNum"));

        VerifyMsgCodeActivity verify = open(VerifyMsgCodeActivity.class, next);
        type(verify, R.id.et_code, "1111");
        click(verify, R.id.tv_submit);
        await(() -> verify.isFinishing() && improve.isFinishing());

        request("/app-biz-svc/user/sendThirdPartySMS");
        // The form body is URL-decoded first, so the avatar URL's colon and slashes can be matched
        // as typed.
        String body = java.net.URLDecoder.decode(request("/app-biz-svc/user/v7/3rd/register").getBody().readUtf8(), "UTF-8");
        // The avatar travels beside the encrypted user fields.
        assertTrue(body, body.contains("avatar=http://img/a.png"));
        assertEquals(7, ActivityCounter.getUserId());
    }

    @Test
    public void phoneFieldDropsTheDanglingSpaceAndRefusesAShortNumber() {
        ImproveInfoMobileActivity improve = open(ImproveInfoMobileActivity.class,
                ImproveInfoMobileActivity.newIntent(app, 3, "open-1", "wx-name", ""));
        TextView phone = (TextView) improve.findViewById(R.id.etPhone);
        phone.append("1");
        phone.append("3");
        phone.append("9");
        phone.append("0");
        // After four digits, the grouping puts a space after the third: "139 0".
        assertEquals("139 0", phone.getText().toString());
        phone.setText("139 0");
        ((android.widget.EditText) phone).getText().delete(4, 5);
        assertEquals("139", phone.getText().toString());
        // Three digits are not a whole number, so the button stays disabled.
        assertFalse(improve.findViewById(R.id.submitView).isEnabled());
    }
}
