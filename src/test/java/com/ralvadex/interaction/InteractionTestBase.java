/*
 * Base for the interaction bundle tests. Before each test it sets up the common library, image
 * loader and router, and clears the Rx cache. It then starts a MockWebServer that records every
 * request and answers from answers, sets LocalServerInterceptor's property to that server, and
 * binds InteractionBundle through BundleManager. Subclasses register answers, open pages with
 * host, show and started, and wait with await, awaitGone and awaitRequest. Each of these waits
 * sleeps 20 ms and idles the main looper until its condition holds or 5 s pass. Text lookups lay
 * the tree out at 1080×6000 and look only at visible views.
 */
package com.ralvadex.interaction;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.LoginBundle;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.bundleforhost.BundleManager;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.CipherUtils;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import presenter2.LoginEvents;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interaction bundle bound as the app binds it, its requests going to a local server that
 * answers a path with the body of the first key the path contains (an empty body: HTTP 500).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class InteractionTestBase {
    /**
     * Router path of the interaction module's core service, for subclasses that call it.
     */
    protected static final String SERVICE = "ralvadex://draronoApp/interaction.core";
    protected Application app;
    protected MockWebServer server;
    /**
     * Read by the server thread and written by the test thread, so access goes through answer,
     * which holds the map's lock. LinkedHashMap order means the first key put that a path contains
     * gives the answer.
     */
    protected final Map<String, String> answers = new LinkedHashMap<>();
    /**
     * Every request, in arrival order, recorded on the server thread and copied out by requests.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void startInteraction() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        // Cached answers of an earlier test would be shown before this test's server answers.
        RxCacheProvider.getInstance().clear();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                synchronized (answers) {
                    for (Map.Entry<String, String> answer : answers.entrySet()) {
                        if (request.getPath().contains(answer.getKey())) {
                            // An empty answer string makes the server fail the request with HTTP
                            // 500 instead of sending an empty body.
                            return answer.getValue().isEmpty() ? new MockResponse().setResponseCode(500)
                                    : new MockResponse().setBody(answer.getValue());
                        }
                    }
                }
                // Paths that match no key get a status 0 body with HTTP 200.
                return new MockResponse().setBody("{\"status\":0,\"message\":\"none\"}");
            }
        });
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        // Bound after the property is set, with the same BundleManager call used for the login
        // module.
        BundleManager.bind(new InteractionBundle(), app, false);
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    protected void answer(String pathKey, String json) {
        synchronized (answers) {
            answers.put(pathKey, json);
        }
    }

    /** A user logged in through the login module, as pages behind the login interceptor need. */
    protected void login() {
        // Binds the login module the same way before handing it a user through LoginEvents.
        BundleManager.bind(new LoginBundle(), app, false);
        UserModel user = new UserModel();
        user.UserId = 9;
        user.UserName = "zhang";
        user.ShowName = "Zhang";
        user.TokenName = "tk";
        user.TokenValue = "abc";
        LoginEvents.handleLogin(user, UserModel.LoginType.DYNAMIC_LOGIN);
    }

    /** Taps the list row (a child of a RecyclerView) or the tag that shows the text. */
    protected static void tapRow(View root, String text) throws InterruptedException {
        // Waits until the text is shown, then climbs from that TextView to the view that is a
        // direct child of a RecyclerView, or to a TagView, and clicks that view rather than the
        // label.
        View view = await(root, text);
        while (!(view.getParent() instanceof RecyclerView) && !(view instanceof TagView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Text as the server sends Q&A titles and answers. */
    protected static String secret(String text) {
        return CipherUtils.encrypt(text, CipherHelper.KEY_ONE);
    }

    protected static AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applies an AppCompat Light NoActionBar theme to the host after setup().
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return host;
    }

    protected static <T extends Fragment> T show(AppCompatActivity host, T fragment) {
        // commitNow runs the transaction at once, so the fragment is added under
        // android.R.id.content before show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The page that the activity asked to start, created and resumed. */
    protected static <T extends Activity> T started(Activity from, Class<T> page) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the activity started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Runs the main looper until the view shows the text (5 s at most). */
    protected static View await(View root, String text) throws InterruptedException {
        // Checks once before any waiting. On timeout the failure message lists every visible text.
        long end = System.currentTimeMillis() + 5000;
        View found = find(root, text);
        while (found == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            found = find(root, text);
        }
        assertNotNull(texts(root) + " lacks " + text, found);
        return found;
    }

    /** Runs the main looper until the view no longer shows the text (5 s at most). */
    protected static void awaitGone(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The text must have disappeared within 5 s. On timeout the message lists what is still
        // shown.
        while (find(root, text) != null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(texts(root) + " still shows " + text, find(root, text) == null);
    }

    /** Runs the main looper until the server got a request whose path contains the key. */
    protected RecordedRequest awaitRequest(String pathKey, int count) throws InterruptedException {
        // count is 1-based and must be at least 1: count 2 waits for the second matching request
        // and returns that one.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            List<RecordedRequest> found = requests(pathKey);
            if (found.size() >= count) {
                return found.get(count - 1);
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError(count + " requests to " + pathKey + " expected, got " + requests(pathKey).size());
    }

    protected List<RecordedRequest> requests(String pathKey) {
        // Copies the matches while holding the lock, so callers can walk the result while the
        // server keeps adding requests.
        List<RecordedRequest> found = new ArrayList<>();
        synchronized (requests) {
            for (RecordedRequest request : requests) {
                if (request.getPath().contains(pathKey)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    protected static void settle() throws InterruptedException {
        // Ten rounds of a 20 ms sleep and a looper idle, about 200 ms, with no condition to stop
        // early.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The visible texts once the view is laid out on a tall screen. */
    protected static List<String> texts(View root) {
        // The tall layout lets lists bind rows that would lie below a normal screen, so their
        // texts are walked too.
        layout(root);
        List<View> views = new ArrayList<>();
        collectViews(root, views);
        List<String> found = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }

    private static View find(View root, String text) {
        layout(root);
        List<View> views = new ArrayList<>();
        collectViews(root, views);
        for (View view : views) {
            // contentEquals compares the whole text as characters, so only an exact full match
            // counts. The first match in depth-first order is returned.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    private static void layout(View root) {
        // Measured and laid out at exactly 1080 by 6000 px on every call, so each lookup sees
        // views added since the last one.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    private static void collectViews(View view, List<View> found) {
        // A view that is not VISIBLE is skipped together with all its children, and that includes
        // the root itself.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Each given text must be among the visible texts. Their order and any other texts on screen
     * are not checked.
     */
    protected static void assertShows(View root, String... shown) {
        List<String> found = texts(root);
        for (String text : shown) {
            assertTrue(found + " lacks " + text, found.contains(text));
        }
    }
}
