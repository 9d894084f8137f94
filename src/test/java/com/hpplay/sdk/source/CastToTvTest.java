/*
 * Runs the casting SDK end to end inside Robolectric. A MockWebServer takes the SDK's cloud
 * traffic through the "app.server" property, a LoopbackTv announces itself over mDNS and serves
 * the command connection, and the SDK's own service is bound in-process. The test browses,
 * connects, plays a URL and reads the playback progress. Each step waits through await, which
 * advances the main looper and polls the lists that the listeners fill from other threads.
 * tearDown closes the TV and the server and clears the property, so nothing carries over into
 * later tests.
 */
package com.hpplay.sdk.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.PlayerCallbackAdapter;
import com.hpplay.sdk.source.api.SourceSdkProxy;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.process.LelinkSdkService;
import com.ralvadex.libcommon.LibCommonInit;

import presenter2.PreferenceStore;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastToTvTest {
    /**
     * Kept in a field so that tearDown can close it even when the test fails partway through.
     */
    private LoopbackTv tv;
    private final MockWebServer cloud = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        if (tv != null) {
            tv.close();
        }
        cloud.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void findsTheLoopbackTvConnectsAndPlaysAUrlOnIt() throws Exception {
        // The SDK's statistics and cloud requests go to this machine.
        cloud.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every cloud request gets status 200, the MockResponse default, with an empty
                // JSON object as its body.
                return new MockResponse().setBody("{}");
            }
        });
        cloud.start();
        System.setProperty("app.server", cloud.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        // The licence server refuses; only this test's own setting lets the browse start.
        PreferenceStore.getInstance().putBoolean("sdk_verify_successful", true);
        // The uid goes into the TV's "u" TXT entry. The name is what the browse wait below looks
        // for.
        tv = LoopbackTv.start("Living Room TV", "9001");
        LelinkSdkService service = Robolectric.setupService(LelinkSdkService.class);
        // Binding to LelinkSdkService hands back this service's own binder, so the SDK talks to a
        // real service object in the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LelinkSdkService.class), service.onBind(null));
        // As on a device, unbinding a connection that was never bound is refused.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true);

        SourceSdkProxy sdk = SourceSdkProxy.getInstance();
        // The session result is ignored; whether the session worked shows in the later browse,
        // connect and play steps.
        sdk.startSession(app, "app-id", "app-secret", result -> { });
        final List<LelinkServiceInfo> found = new CopyOnWriteArrayList<>();
        // The listeners may run on threads other than the test thread, which is why found and
        // states are copy-on-write lists.
        sdk.setBrowseListener((code, devices) -> found.addAll(devices));
        final List<Integer> states = new CopyOnWriteArrayList<>();
        sdk.setConnectListener(new ConnectListener() {
            @Override
            public void onStateChanged(LelinkServiceInfo info, int state) {
                states.add(state);
            }

            @Override
            public void onErrorCode(LelinkServiceInfo info, int what, int extra) {
            }
        });
        // the SDK binds its service half a second after the session starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        sdk.startBrowse();
        // Returns the first device named "Living Room TV". Returning null tells await to keep
        // waiting.
        LelinkServiceInfo device = await(() -> {
            for (LelinkServiceInfo info : found) {
                if ("Living Room TV".equals(info.getName())) {
                    return info;
                }
            }
            return null;
        });
        assertEquals("127.0.0.1", device.getIp());

        sdk.connect(device);
        // Waits only until some state has been reported; the state's value is not checked.
        await(() -> states.isEmpty() ? null : states);
        // The first request line the TV recorded must be the connect POST.
        assertTrue(tv.requests.get(0).startsWith("POST /connect"));

        final List<Long> progress = new CopyOnWriteArrayList<>();
        sdk.setPlayerCallback(new PlayerCallbackAdapter() {
            @Override
            public void onTimeUpdate(long duration, long position) {
                progress.add(duration);
                progress.add(position);
            }
        });
        sdk.playUrl(device, "http://media.example/cars/review.mp4", 102, false);
        // LoopbackTv takes the URL from the Content-Location line in the play request's body.
        await(() -> tv.playedUrls.isEmpty() ? null : tv.playedUrls);
        assertEquals("http://media.example/cars/review.mp4", tv.playedUrls.get(0));
        // The TV's playback position reaches the app: 120 s long, at 3 s.
        await(() -> progress.isEmpty() ? null : progress);
        // Both values come from the TV's /scrub reply ("duration: 120.000000", "position:
        // 3.000000"), which arrive here as whole seconds.
        assertEquals(Long.valueOf(120), progress.get(0));
        assertEquals(Long.valueOf(3), progress.get(1));
    }

    /**
     * Runs the main looper until the condition gives a value, for at most 20 s.
     */
    private static <T> T await(Callable<T> condition) throws Exception {
        // The deadline is measured in wall-clock time. Each pass moves the looper's clock forward
        // 100 ms and runs the tasks due by then. It then sleeps 50 ms of real time so the socket
        // threads can make progress.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        // One last check after the deadline, so a value that arrived during the final sleep still
        // counts. Otherwise assertNotNull fails with "timed out".
        T value = condition.call();
        assertNotNull("timed out", value);
        return value;
    }
}
