/*
 * Robolectric tests that take the app through its real launch path. The launcher intent builds
 * SplashActivity, its next started intent builds MainActivity, and the main looper is idled so
 * posted work runs. The tests check the four-tab ViewPager and its labels, that tab clicks move
 * the pager, and the two-press back exit. They also check that a forced update answer from a
 * MockWebServer, reached through the app.server system property, shows a dialog without a cancel
 * button. The texts helper joins all TextView text under a view so assertions can match what is
 * shown.
 */
package com.drarono.autofast;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAsTheManifestSaysAndShowsFourTabs() {
        // With no @Config override, Robolectric builds the application class the manifest names,
        // so this checks that the manifest declares FastApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof FastApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Pops the intent the splash started; MainActivity is built from that same intent, so it
        // gets whatever component and extras the splash chose.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs whatever MainActivity posted to the main looper during setup before the pager and
        // tabs are read.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.app_main_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        List<String> names = new ArrayList<>();
        // The order of ids fixes the order of the expected labels below; each tab's label is the
        // joined text of every TextView inside it.
        for (int id : new int[]{R.id.tab_news, R.id.tab_rank, R.id.tab_market_car, R.id.tab_user}) {
            names.add(texts(main.findViewById(id)));
        }
        assertEquals("[选车, 排行榜, 上市新车, 我的]", names.toString());
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity main = startMain().get();
        ViewPager pager = main.findViewById(R.id.app_main_vp);
        main.findViewById(R.id.tab_market_car).performClick();
        // Tabs map to pager positions in the order checked above: the market-car tab is index 2
        // and the user tab is index 3.
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.tab_user).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity main = startMain().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());

        // Moving the looper clock on 2001 ms puts the next press just past the two-second window,
        // so it counts as a new first press and only warns again.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // Only 500 ms later, the second press falls inside the window and finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * As the app starts: the launcher's splash initializes the app and opens MainActivity.
     */
    private static ActivityController<MainActivity> startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    @Test
    public void aForcedUpdateFromTheServerAsksWithItsOwnButtonOnly() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body marks isforce true, so the dialog is expected to offer only the given button
        // text and no cancel.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":{\"draronoFast\":{\"draronoFast\":"
                + "{\"title\":\"发现新版本\",\"content\":\"修复问题\",\"url\":\"http://apk.example/a.apk\","
                + "\"botton\":\"立即更新\",\"isforce\":true}}}}"));
        server.start();
        // Set before startMain so the app's request reaches the mock server, and cleared in
        // finally so later tests are not sent there.
        System.setProperty("app.server", server.url("/").toString());
        try {
            startMain();
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/carapp/getresourcebygroups", request.getRequestUrl().encodedPath());
            Dialog dialog = null;
            // The dialog appears only after asynchronous work, so this polls up to 100 times at 50
            // ms (about five seconds) and idles the main looper each time.
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
                dialog = ShadowDialog.getLatestDialog();
            }
            String shown = texts(dialog.getWindow().getDecorView());
            assertTrue(shown, shown.contains("发现新版本") && shown.contains("立即更新"));
            assertFalse(shown, shown.contains("取消"));
        } finally {
            System.clearProperty("app.server");
            server.shutdown();
        }
    }

    /**
     * Depth-first: a TextView gives its own text and stops there, a ViewGroup gives its children's
     * texts joined with no separator, and any other view gives an empty string.
     */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                builder.append(texts(group.getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
