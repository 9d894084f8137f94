/*
 * Calls the login module's account and core services through the router as other modules do, after
 * LoginEvents.handleLogin puts a user in place. Logout runs against answers from the local server
 * and is watched on the app event bus. The expired-login test hands app events straight to
 * LoginBundle. The WeChat test builds WXEntryActivity with a command-type extra and records what
 * its two listeners receive.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.drarono.LoginBundle;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.wxapi.WXEntryActivity;
import com.drarono.autoeasy.wxapi.WxResultListener;
import com.drarono.bundleforbundle.event.AppEventBus;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ServiceOpListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import presenter2.AppEvent;
import presenter2.LoginEvents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login module's services as the other modules call them: the account's fields, logout and
 * the expired login; and the WeChat callback screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginServicesTest extends LoginTestBase {
    /**
     * Shared by the operation listener and, in the logout test, the event-bus handler. Each entry
     * is either a single word or an event id followed by its data.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Logs in a fixed user (id 9, token name tk, token value abc) as a dynamic login; only the
     * big-V level varies.
     */
    private void login(int bigVLevel) {
        UserModel user = new UserModel();
        user.UserId = 9;
        user.UserName = "zhang";
        user.ShowName = "Zhang";
        user.TokenName = "tk";
        user.TokenValue = "abc";
        user.BigVLevel = bigVLevel;
        LoginEvents.handleLogin(user, UserModel.LoginType.DYNAMIC_LOGIN);
    }

    /**
     * Records each callback as one word, so await can wait for a given outcome by contains.
     */
    private final ServiceOpListener listener = new ServiceOpListener() {
        @Override
        public void onStart() {
            heard.add("start");
        }

        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onFailure() {
            heard.add("failure");
        }
    };

    @Test
    public void accountFieldsFollowTheServiceRules() {
        login(2);
        // Level 2 gives BLUE, and the token joins the name and value with '=': tk and abc give
        // tk=abc.
        assertEquals(UserAccountService.BigVip.BLUE, call(ACCOUNT, "getBigV"));
        assertEquals("tk=abc", call(ACCOUNT, "getToken"));
        // An empty nickname leaves the nickname taken from ShowName in place.
        call(ACCOUNT, "putNickName", "nickname", "");
        assertEquals("Zhang", call(ACCOUNT, "getUserNickname"));
        call(ACCOUNT, "setGoldVip", "goldVip", UserAccountService.GoldVip.GOLD);
        assertEquals(Boolean.TRUE, call(ACCOUNT, "isGoldVip"));

        // A profile from the server replaces the names and avatar, and the login stays.
        call(ACCOUNT, "updateUserMsg", "userMsg", "{\"showname\":\"Li\",\"avatarpath\":\"a.png\"}");
        assertEquals("Li", call(ACCOUNT, "getUserNickname"));
        assertEquals("a.png", call(ACCOUNT, "getUserAvatar"));
        assertEquals(9, (int) (Integer) call(ACCOUNT, "getUserId"));
        // Logging in again with level 0 gives NONE, so the big-V value follows each new login.
        login(0);
        assertEquals(UserAccountService.BigVip.NONE, call(ACCOUNT, "getBigV"));
        // An empty profile string logs the user out, unlike the non-empty one above.
        call(ACCOUNT, "updateUserMsg", "userMsg", "");
        assertEquals(Boolean.FALSE, call(CORE, "checkLogin"));
    }

    @Test
    public void logoutAsksTheServerAndOnlyItsYesLogsTheUserOut() throws Exception {
        AppEventBus.getInstance().register((eventId, data) -> heard.add(eventId + " " + data));
        // With nobody logged in, logout calls no listener method and posts no bus event.
        call(CORE, "goLogout", "serviceOpListener", listener);
        assertTrue(heard.isEmpty());

        login(0);
        // The first logout gets status 0 and every later one gets status 1, because the last body
        // is repeated once it is the only one left.
        answer("/app-biz-svc/user/logout", "{\"status\":0,\"message\":\"busy\"}", "{\"status\":1,\"data\":true}");
        call(CORE, "goLogout", "serviceOpListener", listener);
        await(() -> heard.contains("failure"));
        assertEquals(Boolean.TRUE, call(CORE, "checkLogin"));
        call(CORE, "goLogout", "serviceOpListener", listener);
        await(() -> heard.contains("success"));
        assertEquals(Boolean.FALSE, call(CORE, "checkLogin"));
        // Event 1002 was posted with a true result and with a false one across the two logout
        // attempts.
        assertTrue(heard.toString(), heard.contains("1002 {\"result\":true}") && heard.contains("1002 {\"result\":false}"));
        // The logout body is read as it is, without payload, so userId=9 appears there in plain
        // form.
        assertTrue(request("/app-biz-svc/user/logout").getBody().readUtf8().contains("userId=9"));
    }

    @Test
    public void expiredLoginEventLogsTheUserOut() {
        login(0);
        // A new LoginBundle handles each event, so the login state it changes is not held by the
        // bundle. 1006 leaves the login in place and only 1007 ends it.
        new LoginBundle().onAppEvent(new AppEvent(null, 1006));
        assertEquals(Boolean.TRUE, call(CORE, "checkLogin"));
        new LoginBundle().onAppEvent(new AppEvent(null, 1007));
        assertEquals(Boolean.FALSE, call(CORE, "checkLogin"));
    }

    @Test
    public void wechatCallbackReachesBothListenersThenCloses() {
        final List<Bundle> bundles = new ArrayList<>();
        WxResultListener record = new WxResultListener() {
            @Override
            public void onWxResult(Activity activity, Bundle bundle) {
                bundles.add(bundle);
            }
        };
        // One recorder is set as both listeners, so a single callback adds two bundles.
        WxResultListener.setPrimaryListener(record);
        WxResultListener.setSecondaryListener(record);
        Intent intent = new Intent(app, WXEntryActivity.class).putExtra("_wxapi_command_type", 1);
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        // Cleared right away so the recorder does not reach later tests.
        WxResultListener.setPrimaryListener(null);
        WxResultListener.setSecondaryListener(null);

        assertEquals(2, bundles.size());
        assertEquals(1, bundles.get(0).getInt("_wxapi_command_type"));
        assertTrue(page.isFinishing());
        // The other package's WXEntryActivity, built with no intent of its own, has no extras.
        com.draritor.autobao.wxapi.WXEntryActivity other =
                Robolectric.buildActivity(com.draritor.autobao.wxapi.WXEntryActivity.class).create().get();
        assertNull(other.getIntent().getExtras());
    }
}
