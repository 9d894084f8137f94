/*
 * Shared setup for the clue page tests. The common library, image loader and router are set up on
 * the Robolectric application, then a MockWebServer is started and LocalServerInterceptor's system
 * property is set to its URL before CluesBundle is bound. The dispatcher runs on the server's
 * thread: it records POSTs into posts under that list's lock and answers GETs from responses.
 * Tests open pages with open, wait for network and main-looper work with settle, and read what was
 * sent with lastPost.
 */
package com.ralvadex.clues;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.clues.view.activity.CarOnMarketRemindActivity;
import com.ralvadex.clues.view.activity.OrderDriverActivity;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.activity.PriceReducedAlertActivity;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clue screens on the local server: GET paths are answered from the responses map (by the
 * first key the path contains), POSTs are recorded and answered with success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
abstract class CluesTestBase {
    /**
     * Car answer for serial 1 and car 10, the ids the tests open pages with.
     */
    static final String CAR = "{\"status\":1,\"data\":{\"serial\":{\"serialName\":\"朗逸\",\"serialId\":1,\"picture\":\"\"},"
            + "\"car\":{\"name\":\"1.5L 舒适版\",\"carId\":10,\"year\":2020}}}";
    /**
     * Two dealers, 301 and 302, under the same cid 201. They are the rows the dealer lists show.
     */
    static final String DEALERS = "{\"status\":1,\"data\":[{\"id\":301,\"venderName\":\"城东店\",\"addr\":\"东路1号\",\"cid\":201},"
            + "{\"id\":302,\"venderName\":\"城西店\",\"addr\":\"西路2号\",\"cid\":201}]}";
    MockWebServer server;
    Application app;
    /**
     * Written on the server's dispatch thread and read on the test thread, so every access
     * synchronizes on the list.
     */
    final List<RecordedRequest> posts = new ArrayList<>();
    /**
     * A LinkedHashMap keeps the order in which keys were put. When a path contains several keys,
     * the first key put is the one that answers.
     */
    final java.util.Map<String, String> responses = new java.util.LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        // Keys are matched as substrings of the request path, so a key may name a whole path or
        // just part of one.
        responses.put("/car/get_car_info", CAR);
        responses.put("get_enquiry_dealer_list", DEALERS);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Every POST is recorded and gets the same success body, whatever its path.
                if ("POST".equals(request.getMethod())) {
                    synchronized (posts) {
                        posts.add(request);
                    }
                    return new MockResponse().setBody("{\"status\":1,\"data\":{}}");
                }
                for (java.util.Map.Entry<String, String> answer : responses.entrySet()) {
                    if (path.contains(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                // A GET that no key matches gets a status 0 body with HTTP 200 rather than an HTTP
                // error.
                return new MockResponse().setBody("{\"status\":0,\"message\":\"none\"}");
            }
        });
        server.start();
        // LocalServerInterceptor reads this property to reach the local server. tearDown clears it
        // so that no later test uses the address of a server that has been shut down.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        new CluesBundle().bind(app, false);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    <T extends Activity> T open(Class<T> page, Intent started) {
        // Checks that an intent was started and that it targets the expected class, then creates,
        // starts and resumes the activity with setup().
        assertNotNull(started);
        assertEquals(page.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, started).setup().get();
        settle();
        return activity;
    }

    /**
     * Five rounds of idling the main looper and sleeping 50 ms, about 250 ms in all, give
     * background threads time to finish. The last idle runs whatever they posted during the final
     * sleep.
     */
    void settle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when nothing has been posted yet, which lets a test assert that a refused form
     * sent nothing.
     */
    RecordedRequest lastPost() {
        synchronized (posts) {
            return posts.isEmpty() ? null : posts.get(posts.size() - 1);
        }
    }

    /**
     * The cast fails with ClassCastException if the id does not belong to a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
