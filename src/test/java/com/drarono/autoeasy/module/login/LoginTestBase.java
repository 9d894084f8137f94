/*
 * Binds the login module to the Robolectric application before each test and sends its HTTP
 * requests to a MockWebServer whose answers tests set per path. Tests drive pages through click,
 * type, idle and await, reach the module's services through call, and read back what was sent with
 * request and payload. In startLoginModule the server starts and its URL is put in the
 * interceptor's property before the HTTP client and the bundle are set up. stopServer clears the
 * property again.
 */
package com.drarono.autoeasy.module.login;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.drarono.LoginBundle;
import com.drarono.router.Router;
import com.ralvadex.libcommon.net.HttpClientManager;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.CipherUtils;
import com.ralvadex.libcommon.tools.EncryptUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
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

import static org.junit.Assert.assertTrue;

/**
 * The login module as the app binds it (LoginBundle), with its requests going to a local server.
 */
public abstract class LoginTestBase {
    /**
     * Router service paths of the login module, passed as the first argument to call.
     */
    static final String CORE = "ralvadex://draronoApp/login.core";
    static final String ACCOUNT = "ralvadex://draronoApp/login.account";

    protected Application app;
    protected MockWebServer server;

    @Before
    public void startLoginModule() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The dispatcher runs on the server's thread, so it reads answers under the same
                // lock that answer uses to write.
                synchronized (answers) {
                    // The query string is cut off, so /x?a=1 uses the bodies registered for /x.
                    Deque<String> bodies = answers.get(request.getPath().split("\\?")[0]);
                    if (bodies == null || bodies.isEmpty()) {
                        return new MockResponse().setResponseCode(404);
                    }
                    // Bodies are taken off the queue until one is left, which is then repeated:
                    // bodies A, B answer A, B, B, B.
                    return new MockResponse().setBody(bodies.size() > 1 ? bodies.poll() : bodies.peek());
                }
            }
        });
        server.start();
        // The local server's base URL goes into the property named by LocalServerInterceptor.
        // stopServer clears it so it does not outlive the server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        AppContextHolder.init(app);
        HttpClientManager.init(app, false, null);
        new LoginBundle().bind(app, false);
        ActivityCounter.clearUser();
        // The guard's last tap is from an earlier test's clock.
        ClickGuard.isFastClick();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Initialised with the instance, before startLoginModule runs, even though it is declared
     * below it.
     */
    private final Map<String, Deque<String>> answers = new HashMap<>();

    /**
     * The server answers the path with these bodies in turn, the last one again after that; a
     * path with none gets 404.
     */
    protected void answer(String path, String... json) {
        synchronized (answers) {
            // Replaces any earlier bodies for the path, so registering again starts the sequence
            // over. With no bodies given, the path answers 404.
            answers.put(path, new ArrayDeque<>(Arrays.asList(json)));
        }
    }

    @SuppressWarnings("unchecked")
    protected <T> T call(String service, String method, Object... keysAndValues) {
        com.drarono.router.service.ServiceBuilder.MethodParamsBuilder builder =
                Router.callMethod().setServicePath(service).setMethodValue(method);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addMethodParams((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.execute();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper, letting the clock go on, until the condition holds (5 s at most).
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is in wall time because the server answers in real time on its own thread.
        // Each round also moves the looper clock on by 10 ms.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // Checks once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.call());
    }

    /**
     * Taps the view; the clock first moves on past ClickGuard's interval.
     */
    protected static void click(Activity page, int id) {
        // 600 ms on the clock puts each tap past the guard's interval, so two clicks in a row are
        // not dropped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        View view = page.findViewById(id);
        // performClick is false when the view has no click listener, so a tap on a dead view fails
        // the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * The next request the server got for this path (earlier ones to other paths are skipped).
     */
    protected RecordedRequest request(String path) throws Exception {
        // Each wait lasts up to 5 s. Requests to other paths are consumed on the way, so a later
        // call to request cannot find them.
        for (RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS); r != null; r = server.takeRequest(5, TimeUnit.SECONDS)) {
            if (r.getPath().split("\\?")[0].equals(path)) {
                return r;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /**
     * The decrypted "token" field of a recorded form request.
     */
    protected static String payload(RecordedRequest request) throws Exception {
        String body = request.getBody().readUtf8();
        for (String field : body.split("&")) {
            if (field.startsWith("token=")) {
                // The value is URL-decoded and then decrypted with the app's key; 6 is the length
                // of "token=".
                return CipherUtils.decrypt(URLDecoder.decode(field.substring(6), "UTF-8"), EncryptUtils.KEY);
            }
        }
        // Null when the form has no token field.
        return null;
    }
}
