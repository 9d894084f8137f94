/*
 * Robolectric tests that drive the personal centre through the app's own start-up and through its
 * service route. Before every test, a MockWebServer is started whose dispatcher answers a request
 * path from the answers map, or with 404. The server's address goes into a system property that
 * LocalServerInterceptor reads, and then the app's modules are initialised. UI tests build the
 * splash and main activities and switch to the 'me' tab. They fill answers with answer(), then
 * poll with await() and find() until the server's data is on screen. Service tests call named
 * methods on the SERVICE path through Router and read the stored results back.
 */
package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autofast.AutoFastInitializer;
import com.drarono.autofast.MainActivity;
import com.drarono.autofast.R;
import com.drarono.autofast.SplashActivity;
import com.drarono.router.Router;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.msgcenter.activity.MsgCenterIndexActivity;
import com.ralvadex.personalcenter.activity.FeedbackSubmitActivity;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.activity.TakePrizeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import presenter2.ActivityCounter;
import presenter2.ClickGuard;
import presenter2.PrizePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre as the app shows it: the 'me' tab (MainActivity's fourth tab) for a
 * logged-out and a logged-in user on the local server's answers, its settings page, the feedback
 * page, and the drafts that other modules keep through the personal centre's service.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Route of the personal centre's service; every Router call in this class uses it, both for
     * drafts and for settings.
     */
    private static final String SERVICE = "ralvadex://draronoApp/personal.core";

    /**
     * Maps a request path, without its query string, to the full JSON body that will be returned.
     * The dispatcher reads it on the server's thread while tests write it on the test thread, so
     * both sides lock on the map.
     */
    private final Map<String, String> answers = new HashMap<>();
    private MockWebServer server;

    /**
     * Order matters here: the server has to be started before server.url() can give its address,
     * and the property is set before the modules start, so it is already in place for any request
     * made during or after init.
     */
    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body;
                synchronized (answers) {
                    // Only the path part counts: "/a/b?x=1" is looked up as "/a/b", so query
                    // parameters never change which answer is chosen.
                    body = answers.get(request.getPath().split("\\?")[0]);
                }
                // A path no test has answered gets 404 with no body, so an unexpected request
                // fails at the HTTP level instead of being given some other endpoint's data.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // server.url("/") is the server's base address ending in a slash; clients that go through
        // LocalServerInterceptor are aimed at it.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        // The app's libraries and modules start as the launcher starts them.
        AutoFastInitializer.init("104", "drarono_fast", RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void stopServer() throws Exception {
        // The property is cleared before shutdown, so code that runs after the test is not left
        // pointing at a port that is closed.
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Wraps data in the envelope the app expects, with status 1 and an empty message. data is
     * spliced in as raw JSON, so the caller must pass a valid JSON value, such as "{}", an array,
     * or a quoted string.
     */
    private void answer(String path, String data) {
        synchronized (answers) {
            answers.put(path, "{\"status\":1,\"message\":\"\",\"data\":" + data + "}");
        }
    }

    /**
     * As the app starts: the launcher's splash starts the modules and opens MainActivity, whose
     * fourth tab is the 'me' tab.
     */
    private static MainActivity startMainOnMeTab() {
        // Robolectric does not follow startActivity, so the intent the splash started is taken
        // from its shadow and used to build MainActivity. Main then gets whatever extras the
        // splash put in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs the tasks the main activity posted while starting, so the tab bar is ready before
        // it is tapped.
        idle();
        main.findViewById(R.id.tab_user).performClick();
        idle();
        return main;
    }

    /**
     * Saves a logged-in user through ActivityCounter, with names built from the id. For example,
     * 2001 gives user name "user2001", show name "车友2001" and token value "t2001".
     */
    private static void logIn(int userId) {
        UserModel user = new UserModel();
        user.UserId = userId;
        user.UserName = "user" + userId;
        user.ShowName = "车友" + userId;
        user.TokenName = "token";
        user.TokenValue = "t" + userId;
        ActivityCounter.saveUser(user, 1);
    }

    @Test
    public void theMeTabAsksALoggedOutUserToLogIn() throws Exception {
        // Clears any saved user first, so the tab starts logged out whatever an earlier test left
        // behind.
        ActivityCounter.clearUser();
        MainActivity main = startMainOnMeTab();
        View root = main.getWindow().getDecorView();
        // The card's texts may appear only after posted work runs, so this polls instead of
        // checking once.
        await(() -> find(root, "登录/注册") != null);
        assertNotNull(find(root, "登录后享受更多服务"));
        assertNotNull(find(root, "我的收藏车型"));

        // A tap on the card opens the login.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Called between two 600 ms advances of the main looper's clock, so the card's tap below
        // comes at least 600 ms after this call.
        ClickGuard.isFastClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        main.findViewById(com.ralvadex.personalcenter.R.id.ll_member_card).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        // The class name is passed as the failure message, so a failing run shows which activity
        // was started instead of the login.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("login"));
    }

    @Test
    public void theMeTabShowsALoggedInUsersNameFavouriteCarsAndServices() throws Exception {
        logIn(2001);
        // The uid matches the logged-in user 2001. fanscount 12 is expected to appear on screen as
        // "粉丝 12".
        answer("/app-biz-svc/usercenter/getbasedata", "{\"uid\":2001,\"showname\":\"阿杰\",\"avatarpath\":\"\",\"fanscount\":12}");
        answer("/app_carmodel/api/v1/user/get_collect_car", "{\"list\":[{\"serialId\":3001,\"serialName\":\"途观L\","
                + "\"whiteImg\":\"\"},{\"serialId\":3002,\"serialName\":\"凯美瑞\",\"whiteImg\":\"\"}]}");
        answer("/usecar/GetUseCarByTagsType", "[{\"title\":\"违章查询\",\"image\":\"\",\"url\":\"https://m.example/wz\"}]");
        try {
            MainActivity main = startMainOnMeTab();
            View root = main.getWindow().getDecorView();
            // The three answers come back independently, so the test waits until the name, a
            // favourite car and a service have all rendered before checking the rest.
            await(() -> find(root, "阿杰") != null && find(root, "途观L") != null && find(root, "违章查询") != null);
            assertNotNull(find(root, "粉丝 12"));
            assertNotNull(find(root, "凯美瑞"));
            // find() matches only shown views, so this confirms that the logged-out card's text is
            // not visible.
            assertNull(find(root, "登录/注册"));
        } finally {
            // Clearing the user in finally keeps a failed assertion from leaving a logged-in user
            // for later tests.
            ActivityCounter.clearUser();
        }
    }

    @Test
    public void theMessageButtonOpensTheMessageCentreWithItsChatsTabs() throws Exception {
        logIn(2003);
        try {
            MainActivity main = startMainOnMeTab();
            // The message button's id comes from the ui module's R, not from the personal
            // centre's.
            main.findViewById(com.ralvadex.ui.R.id.navigation_msg).performClick();
            idle();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MsgCenterIndexActivity.class.getName(), intent.getComponent().getClassName());

            // The captured intent is built into the message centre by hand, because Robolectric
            // does not start it itself.
            Activity centre = Robolectric.buildActivity(MsgCenterIndexActivity.class, intent).setup().get();
            idle();
            View root = centre.getWindow().getDecorView();
            assertNotNull(find(root, "消息"));
            assertNotNull(find(root, "车型群聊"));
        } finally {
            ActivityCounter.clearUser();
        }
    }

    @Test
    public void theSettingsKeepTheChosenAutoplayAndOfferLogoutOnlyToALoggedInUser() throws Exception {
        ActivityCounter.clearUser();
        MainActivity main = startMainOnMeTab();
        main.findViewById(com.ralvadex.ui.R.id.navigation_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        Activity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        // With no user saved, the logout row is GONE.
        assertEquals(View.GONE, settings.findViewById(com.ralvadex.personalcenter.R.id.user_info_exit).getVisibility());
        // The default autoplay text, shown before any choice has been made.
        assertEquals("仅WiFi下自动播放", text(settings, com.ralvadex.personalcenter.R.id.type_net_setting));

        settings.findViewById(com.ralvadex.personalcenter.R.id.rl_video_auto_setting).performClick();
        idle();
        // The row's click shows the chooser dialog; getLatestDialog() picks it up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "不自动播放").performClick();
        idle();
        assertEquals("不自动播放", text(settings, com.ralvadex.personalcenter.R.id.type_net_setting));
        // The choice is also stored in BundleBuilder as 3 under KEY_VIDEO_AUTO_PLAY. The default
        // of 0 means a missing key fails the check.
        assertEquals(3, BundleBuilder.getInstance().getInt("KEY_VIDEO_AUTO_PLAY", 0));

        logIn(2002);
        try {
            // A second SettingActivity, built from the same intent after logging in, shows that
            // the logout row depends on the saved user and that the stored choice is read back.
            Activity again = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
            idle();
            assertEquals(View.VISIBLE, again.findViewById(com.ralvadex.personalcenter.R.id.user_info_exit).getVisibility());
            assertEquals("不自动播放", text(again, com.ralvadex.personalcenter.R.id.type_net_setting));
        } finally {
            ActivityCounter.clearUser();
        }
    }

    @Test
    public void feedbackGoesToTheServerAndAnEmptyOneIsRefused() throws Exception {
        // The settings page is built with no intent; the feedback row still works.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        settings.findViewById(com.ralvadex.personalcenter.R.id.more_feedback_rl).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackSubmitActivity.class.getName(), intent.getComponent().getClassName());
        Activity feedback = Robolectric.buildActivity(FeedbackSubmitActivity.class, intent).setup().get();

        // The first submit happens with both fields empty and no answer registered, and it only
        // shows the refusal toast.
        feedback.findViewById(com.ralvadex.personalcenter.R.id.btn_feedback_submit).performClick();
        idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // The answer is registered only now, so the earlier empty submit could not have succeeded
        // against the server.
        answer("/app_user/api/v1/feedback_new/post_feedback", "{}");
        ((TextView) feedback.findViewById(com.ralvadex.personalcenter.R.id.et_feedback_content)).setText("首页\n\n\n加载慢\n");
        ((TextView) feedback.findViewById(com.ralvadex.personalcenter.R.id.et_feedback_contact)).setText("13800000000");
        feedback.findViewById(com.ralvadex.personalcenter.R.id.btn_feedback_submit).performClick();
        // request() consumes recorded requests until one has this path, so any requests before it
        // are discarded.
        RecordedRequest request = request("/app_user/api/v1/feedback_new/post_feedback");
        // The body and the path are joined with "&" and decoded together, so the check finds the
        // fields whether they were sent in the form body or in the query.
        String body = URLDecoder.decode(request.getBody().readUtf8() + "&" + request.getPath(), "UTF-8");
        // "首页\n\n\n加载慢\n" is expected to arrive with the run of three newlines reduced to one, as
        // "首页\n加载慢".
        assertTrue(body, body.contains("content=首页\n加载慢"));
        // The page finishes itself once the server has accepted the feedback.
        await(feedback::isFinishing);
        assertEquals("反馈已提交，感谢您的建议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWaitDialogOfTheServiceNumberLookupGoesAwayWithItsAnswer() throws Exception {
        // The data here is a JSON string literal, not an object.
        answer("/sampleapp/getresourcebygroup", "\"\"");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        settings.findViewById(com.ralvadex.personalcenter.R.id.customer_service).performClick();
        // The wait dialog is already showing straight after the click, before the looper has run
        // and before any answer has come back.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // It is dismissed once the lookup's answer has been handled.
        await(() -> !wait.isShowing());
    }

    @Test
    public void aPrizeIsClaimedWithTheBoundPhoneAndItsCode() throws Exception {
        answer("/task-svc/prize/getRewardDetail", "{\"title\":\"加油卡\"}");
        answer("/task-svc/prize/takeVirtualReward", "{}");
        // The reward id and type are passed as the strings "7" and "2".
        TakePrizeActivity page = Robolectric.buildActivity(TakePrizeActivity.class,
                new Intent().putExtra("rewardId", "7").putExtra("rewardType", "2")).setup().get();
        // The presenter is built directly on the page and called without going through the page's
        // UI.
        new PrizePresenter(page).takePrize(7, 2, 0, "1", "13800000000", "6666", "99");
        // The form body is decoded so that the phone number and code can be matched as plain
        // "name=value" pairs.
        String body = URLDecoder.decode(request("/task-svc/prize/takeVirtualReward").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("mobile=13800000000") && body.contains("code=6666"));
        // A successful claim finishes the page.
        await(page::isFinishing);
    }

    @Test
    public void draftsKeptThroughThePersonalCentreServiceComeBackNewestFirst() {
        // insertDataToDraftBox returns the new draft's id as a long.
        long first = Router.callMethod().setServicePath(SERVICE).setMethodValue("insertDataToDraftBox")
                .addMethodParams("draftBoxType", "koubei").addMethodParams("title", "第一篇")
                .addMethodParams("imageUrl", "").addMethodParams("content", "a").addMethodParams("date", new Date())
                .addMethodParams("imageNum", 0).addMethodParams("jsonString", "{\"n\":1}").execute();
        long second = Router.callMethod().setServicePath(SERVICE).setMethodValue("insertDataToDraftBox")
                .addMethodParams("draftBoxType", "koubei").addMethodParams("title", "第二篇")
                .addMethodParams("imageUrl", "").addMethodParams("content", "b").addMethodParams("date", new Date())
                .addMethodParams("imageNum", 0).addMethodParams("jsonString", "{\"n\":2}").execute();
        // Ids grow, so the second draft gets a larger id than the first.
        assertTrue(second > first);
        // The query returns the jsonString of the newest draft of the given type. A type with no
        // drafts, such as "question", gives null.
        assertEquals("{\"n\":2}", query("koubei"));
        assertNull(query("question"));

        // A changed draft becomes the newest; a deleted one is gone.
        Router.callMethod().setServicePath(SERVICE).setMethodValue("updateDataInDraftBox")
                .addMethodParams("id", first).addMethodParams("draftBoxType", "koubei").addMethodParams("title", "第一篇")
                .addMethodParams("imageUrl", "").addMethodParams("content", "a2").addMethodParams("date", new Date())
                .addMethodParams("imageNum", 0).addMethodParams("jsonString", "{\"n\":3}").execute();
        // After the update, the first draft becomes the newest, so its new jsonString {"n":3} is
        // returned instead of {"n":2}.
        assertEquals("{\"n\":3}", query("koubei"));
        Router.callMethod().setServicePath(SERVICE).setMethodValue("deleteDataFromDraftBox").addMethodParams("id", first).execute();
        // With the first draft deleted, the second one is the newest again; once both are deleted,
        // the type has nothing left and the query returns null.
        assertEquals("{\"n\":2}", query("koubei"));
        Router.callMethod().setServicePath(SERVICE).setMethodValue("deleteDataFromDraftBox").addMethodParams("id", second).execute();
        assertNull(query("koubei"));
    }

    @Test
    public void thePersonalCentreServiceAnswersTheSettingsThatOtherModulesAsk() {
        Application app = RuntimeEnvironment.getApplication();
        // These are the values the service gives on a fresh start: personalisation is on and the
        // voice setting is off.
        assertEquals(Boolean.TRUE, Router.callMethod().setServicePath(SERVICE).setMethodValue("isOpenPersonlize").execute());
        assertEquals(Boolean.FALSE, Router.callMethod().setServicePath(SERVICE).setMethodValue("getVoiceSetting").execute());

        // The app's own push switch, which the app's push start reads, turned off and on again.
        BundleBuilder.getInstance().putBoolean("KEY_NEW_MSG", false);
        // The put is committed before the service reads KEY_NEW_MSG, so isPushEnable sees false.
        BundleBuilder.getInstance().commit();
        assertEquals(Boolean.FALSE, Router.callMethod().setServicePath(SERVICE).setMethodValue("isPushEnable")
                .addMethodParams("context", app).execute());
        // openAppPush writes KEY_NEW_MSG back to true, and isPushEnable follows it.
        Router.callMethod().setServicePath(SERVICE).setMethodValue("openAppPush").addMethodParams("application", app).execute();
        assertTrue(BundleBuilder.getInstance().getBoolean("KEY_NEW_MSG", false));
        assertEquals(Boolean.TRUE, Router.callMethod().setServicePath(SERVICE).setMethodValue("isPushEnable")
                .addMethodParams("context", app).execute());
    }

    /**
     * Returns the jsonString of the newest draft of this type, or null when there is none. The id
     * is always passed as 0L.
     */
    private static String query(String type) {
        return Router.callMethod().setServicePath(SERVICE).setMethodValue("queryRecentFromDraftBox")
                .addMethodParams("id", 0L).addMethodParams("draftBoxType", type).execute();
    }

    /**
     * Waits up to 5 s for each next request and skips those for other paths. Once 5 s pass with no
     * request, takeRequest gives null, the loop ends, and the AssertionError names the missing
     * path.
     */
    private RecordedRequest request(String path) throws Exception {
        for (RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS); r != null; r = server.takeRequest(5, TimeUnit.SECONDS)) {
            if (r.getPath().split("\\?")[0].equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper's tasks that are due now, without moving its clock forward.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls for up to about 5000 ms of wall-clock time. Each pass sleeps 10 ms so background
     * threads can deliver, then advances the main looper by 10 ms. The final assertTrue checks the
     * condition again, so a condition that becomes true right at the deadline still passes.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.call());
    }

    /**
     * A depth-first search that returns the first visible TextView whose text contains the given
     * string. isShown() skips views that are hidden themselves or by a parent.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
