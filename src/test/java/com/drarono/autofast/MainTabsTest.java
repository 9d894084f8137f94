/*
 * Robolectric tests of MainActivity's car tabs, running on answers from a MockWebServer. For each
 * request path, ignoring the query, the dispatcher serves a test's override from answers if
 * present, else the classpath file under /main-tabs, else 404. The server starts before each test,
 * LocalServerInterceptor.PROPERTY points the app at it, and every requested path is recorded in
 * asked so tests can check the queries the app sent. await polls while idling the main looper, and
 * find locates shown TextViews by exact text. touch sends events straight to a view, while tap
 * hits a view's on-screen centre through its root view, which is how popup choices are driven.
 */
package com.drarono.autofast;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.net.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's car tabs as the app starts (splash, then main) on the local server's answers, the
 * files under src/test/resources/main-tabs (README's start command serves the same folder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {
    /**
     * A CopyOnWriteArrayList because the dispatcher adds paths from the server's threads while
     * tests iterate the list on the test thread.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /** Answers that a test gives in place of the folder's file, by path. */
    private final Map<String, String> answers = new HashMap<>();
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // The query string is dropped, so one override or file answers a path whatever its
                // parameters; for example, /car/api/carsale/v3/search?date=... looks up
                // /car/api/carsale/v3/search.
                String own = answers.get(request.getPath().split("\\?")[0]);
                if (own != null) {
                    return new MockResponse().setBody(own);
                }
                // The request path maps straight onto a resource under main-tabs, and a missing
                // file becomes a 404 response rather than an exception.
                InputStream file = MainTabsTest.class.getResourceAsStream("/main-tabs" + request.getPath().split("\\?")[0]);
                if (file == null) {
                    return new MockResponse().setResponseCode(404);
                }
                try (InputStream in = file) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies the file in 4096-byte chunks until read reports no more bytes; the
                    // body is then decoded as UTF-8 so the Chinese names in the files come through
                    // intact.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    return new MockResponse().setBody(body.toString("UTF-8"));
                } catch (IOException e) {
                    // A read failure becomes a 500 response, so the app sees a server error
                    // instead of the dispatcher throwing.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        // Set after start so the URL carries the port the server actually bound; stopServer clears
        // it so later tests do not reach a shut-down server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Returns without idling the looper; each test then waits through await, which runs the posted
     * work and lets the network answers arrive.
     */
    private static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /**
     * Checks about every 10 ms for up to five seconds. Sleeping gives the server threads time to
     * answer, and advancing the main looper 10 ms runs posted and delayed main-thread work. The
     * final assert fails the test if the condition never held.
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
     * Only views that are shown count, so text on a hidden page does not match; the first match in
     * depth-first order is returned, or null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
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

    /**
     * y is in the view's own coordinates and x is its horizontal centre; the event goes straight
     * to the view without passing through its parents.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void chooseACarTabListsTheServersBrandsAndItsIndexBarJumpsToALetter() throws Exception {
        MainActivity main = startMain();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "奥迪") != null && find(root, "新车") != null);

        // The bar holds 热 and the brands' initials A, B, D, F, H, J and L: D is the fourth of eight
        // cells.
        View bar = main.findViewById(com.ralvadex.carmodel.R.id.carmodel_newcar_quickindex);
        // 3.5/8 of the height is the middle of the fourth cell: with eight equal cells, the fourth
        // spans 3/8 to 4/8 of the bar.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() * 3.5f / 8);
        assertEquals("D", ((TextView) main.findViewById(com.ralvadex.carmodel.R.id.carmodel_newcar_tv_float_tip)).getText().toString());
        // Lifting the finger ends the gesture; the float tip was read while the finger was still
        // down.
        touch(bar, MotionEvent.ACTION_UP, bar.getHeight() * 3.5f / 8);
        // The list scrolls to D's heading, with 大众 under it.
        RecyclerView list = main.findViewById(com.ralvadex.carmodel.R.id.carmodel_newcar_recyclerview);
        // Scrolling settles asynchronously, so this waits until the first visible row carries a
        // brand-initial heading.
        await(() -> list.getChildAt(0).findViewById(com.ralvadex.carmodel.R.id.carmodel_brand_i) != null);
        TextView top = list.getChildAt(0).findViewById(com.ralvadex.carmodel.R.id.carmodel_brand_i);
        assertEquals("D", top.getText().toString());
        assertNotNull(find(list, "大众"));
    }

    @Test
    public void rankingsTabListsTheSalesOfTheServersLatestMonth() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_rank).performClick();
        View root = main.getWindow().getDecorView();
        // Waits for both the model name and the figure from the served file to be on screen.
        await(() -> find(root, "朗逸") != null && find(root, "45210") != null);
        assertNotNull(find(root, "26年11月"));
        boolean askedForNovember = false;
        for (String path : asked) {
            // The request must carry the first day of the served latest month as date, and the
            // trailing & requires another parameter after it.
            askedForNovember |= path.startsWith("/car/api/carsale/v3/search?date=2026-11-01&");
        }
        // The failure message lists every path the app asked for.
        assertTrue(asked.toString(), askedForNovember);
    }

    /**
     * A tap on the view where the user sees it: the touch goes to its window at the view's centre.
     */
    private static void tap(View view) {
        // Window coordinates plus half the view's size give its centre; sending the events from
        // the root lets the view hierarchy route them to whatever is drawn there.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down and up share one time, making a zero-length tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /**
     * Callers pass the query with its & delimiters so that, for example, level=5 does not also
     * match level=50.
     */
    private void awaitRankingRequest(String query) throws Exception {
        await(() -> {
            for (String path : asked) {
                if (path.startsWith("/car/api/carsale/v3/search?") && path.contains(query)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Robolectric keeps the latest PopupWindow the app created; waiting for isShowing avoids
     * reading a popup that exists but is not yet displayed.
     */
    private static PopupWindow openedPopup() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void rankingsSizeFilterAsksForTheChosenLevel() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_rank).performClick();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "朗逸") != null);
        tap(main.findViewById(com.ralvadex.carmodel.R.id.carmodel_rank_radiobutton_smallcar));
        View popup = openedPopup().getContentView();
        // 中型, the third sedan size, is level 5.
        await(() -> find(popup, "中型") != null);
        // The popup's third radio button is tapped by id, at its on-screen centre.
        tap(popup.findViewById(com.ralvadex.carmodel.R.id.carmodel_rank_radiobutton_3));
        awaitRankingRequest("&level=5&");
    }

    @Test
    public void rankingsPriceChoiceAsksForItsPriceRange() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_rank).performClick();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "朗逸") != null);
        tap(main.findViewById(com.ralvadex.carmodel.R.id.carmodel_cb_price));
        View popup = openedPopup().getContentView();
        await(() -> find(popup, "10-15万") != null);
        // The user taps the choice's word: its row answers, as range 4.
        tap(find(popup, "10-15万"));
        awaitRankingRequest("&priceRange=4&");
    }

    @Test
    public void newCarsTabShowsTheServersMonthsAndTheirCarsByReleaseDay() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tab_market_car).performClick();
        View root = main.getWindow().getDecorView();
        await(() -> find(root, "途观L") != null);
        assertNotNull(find(root, "2027年"));
        assertNotNull(find(root, "12月8日"));
        assertNotNull(find(root, "12月20日"));
    }

    @Test
    public void newCarsTabOffersAReloadWhenTheServerRefusesTheMonths() throws Exception {
        // An override for the month-list path: a status 0 body with null data replaces the
        // folder's file.
        answers.put("/car/api/newcar/getNewCarMonthList", "{\"status\":0,\"message\":\"\",\"data\":null}");
        // Months that an earlier case stored would show instead of the refusal.
        RxCacheProvider.getInstance().clear();
        MainActivity main = startMain();
        main.findViewById(R.id.tab_market_car).performClick();
        View root = main.getWindow().getDecorView();
        // The tab must show both the error text and the reload choice.
        await(() -> find(root, "网络异常") != null && find(root, "重新加载") != null);
    }
}
