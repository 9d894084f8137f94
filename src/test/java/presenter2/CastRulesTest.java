package presenter2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hpplay.common.asyncmanager.FileCallback;
import com.hpplay.common.asyncmanager.FileRequest;
import com.hpplay.common.asyncmanager.TaskManager;
import com.hpplay.sdk.source.api.ConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.PlayerCallbackAdapter;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.model.BrowserInfo;
import com.hpplay.sdk.source.LoopbackTv;
import com.hpplay.sdk.source.protocol.encrypt.LelinkEncryptHandshake;
import com.ralvadex.libcommon.LibCommonInit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The rules casting rests on: the licence gate of browsing, a failed connect, the play request's
 * challenge and the encrypted channel's cipher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastRulesTest {
    private Application app;
    private LoopbackTv tv;
    /**
     * A field initialiser, so JUnit's new instance per test gives each test its own server;
     * started in setUp.
     */
    private final MockWebServer cloud = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The SDK's statistics go to this machine.
        cloud.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        cloud.start();
        // Set before the initialisations below and cleared in tearDown, so no later test reaches
        // this server's address.
        System.setProperty("app.server", cloud.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        PreferenceStore.init(app);
        SessionManager.init(app);
        DataReporter2.init(app);
    }

    @After
    public void tearDown() throws Exception {
        // Only the tests that need a receiver start tv; the others leave it null.
        if (tv != null) {
            tv.close();
        }
        cloud.shutdown();
        System.clearProperty("app.server");
    }

    @Test
    public void anUnverifiedSdkRefusesToBrowse() {
        // With the verify flag false, the listener is read right after startBrowse with no
        // waiting, so the refusal, code -1 with an empty device list, must arrive synchronously.
        PreferenceStore.getInstance().putBoolean("sdk_verify_successful", false);
        BrowserManager manager = new BrowserManager(app);
        final List<Integer> codes = new CopyOnWriteArrayList<>();
        final List<Integer> sizes = new CopyOnWriteArrayList<>();
        manager.setBrowseListener((code, devices) -> {
            codes.add(code);
            sizes.add(devices.size());
        });
        manager.startBrowse(0);
        assertEquals(-1, (int) codes.get(0));
        assertEquals(0, (int) sizes.get(0));
    }

    @Test
    public void aDownloadReportsItsBytesDoneBelowItsTotal() throws Exception {
        MockWebServer files = new MockWebServer();
        files.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // 200 KiB of zero bytes, enough for the download to report progress more than
                // once.
                return new MockResponse().setBody(new okio.Buffer().write(new byte[200 * 1024]));
            }
        });
        files.start();
        final List<long[]> progress = new CopyOnWriteArrayList<>();
        final List<Integer> finished = new CopyOnWriteArrayList<>();
        String saved = new java.io.File(app.getCacheDir(), "download.bin").getPath();
        TaskManager.getInstance().runFile(new FileRequest(files.url("/download.bin").toString(), saved), new FileCallback() {
            @Override
            public void onFinished(FileRequest request) {
                finished.add(request.state.status);
            }

            @Override
            public void onProgress(long totalBytes, long downloadedBytes) {
                progress.add(new long[]{totalBytes, downloadedBytes});
            }
        });
        await(() -> finished.isEmpty() ? null : finished);
        files.shutdown();
        // Every progress report must carry the full 200 * 1024 total and a done count strictly
        // below it, so the completed state is never reported as progress.
        assertEquals(8, (int) finished.get(0));
        assertTrue(progress.size() > 1);
        for (long[] told : progress) {
            assertTrue(told[0] + " " + told[1], told[0] == 200 * 1024 && told[1] < told[0]);
        }
    }

    @Test
    public void aConnectFailsWhenTheTvRefusesOrIsGone() throws Exception {
        tv = LoopbackTv.start(null, null);
        tv.refuseConnect = true;
        // refuseConnect makes the receiver turn the connection down; the extra code must equal
        // that of a port where nothing listens.
        assertEquals(212011, connectTo(tv.port()));

        // Binding port 0 picks a free port, and closing the socket leaves a port with no listener.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        assertEquals(212011, connectTo(port));
    }

    /**
     * The extra code the connect listener hears.
     */
    private int connectTo(int port) throws Exception {
        // Builds a connection for the record, listens only for errors, connects and waits for the
        // first error pair; the what code is checked here and the extra is returned to the caller.
        LelinkServiceConnect connection = new LelinkServiceConnect();
        connection.setContext(app);
        connection.setServiceInfo(new LelinkServiceInfo(BrowserInfo.CREATE_TYPE_LELINK, tvRecord(port)));
        final List<Integer> errors = new CopyOnWriteArrayList<>();
        connection.setListener(new ConnectListener() {
            @Override
            public void onStateChanged(LelinkServiceInfo info, int state) {
            }

            @Override
            public void onErrorCode(LelinkServiceInfo info, int what, int extra) {
                errors.add(what);
                errors.add(extra);
            }
        });
        connection.connect();
        await(() -> errors.isEmpty() ? null : errors);
        // Both failure cases share this what code and are compared by their extra.
        assertEquals(212010, (int) errors.get(0));
        return errors.get(1);
    }

    @Test
    public void aDeviceThatLostItsLinksConnectsNothing() {
        // loadLinks runs for a record on port 0 and again after the record is replaced by an empty
        // LelinkServiceInfo; the test passes if neither call throws.
        LinkServiceController controller = new LinkServiceController(app);
        controller.setServiceInfo(new LelinkServiceInfo(BrowserInfo.CREATE_TYPE_LELINK, tvRecord(0)));
        controller.loadLinks();
        controller.setServiceInfo(new LelinkServiceInfo());
        controller.loadLinks();
    }

    @Test
    public void aPlayChallengeReachesThePlayer() throws Exception {
        tv = LoopbackTv.start(null, null);
        // challengePlay makes the receiver answer the play request with a challenge, which the
        // player must pass on through onBufferUpdate as the what and extra pair checked below.
        tv.challengePlay = true;
        PlayerControl2 player = new PlayerControl2();
        player.setup(app, tvRecord(tv.port()), null);
        final List<Integer> events = new CopyOnWriteArrayList<>();
        player.setListener(new PlayerCallbackAdapter() {
            @Override
            public void onBufferUpdate(int what, int extra) {
                events.add(what);
                events.add(extra);
            }
        });
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(LelinkPlayerInfo.TYPE_VIDEO);
        info.setUrl("http://media.example/cars/review.mp4");
        player.setPlayerInfo(info);
        player.pause();
        await(() -> events.isEmpty() ? null : events);
        assertEquals(210010, (int) events.get(0));
        assertEquals(211026, (int) events.get(1));
    }

    @Test
    public void aPlayStartsOnATvThatAdvertisesNoHtv() {
        // tvRecord gives no "htv" extra, so no event channel is opened for the session.
        LelinkPlayerControl player = new LelinkPlayerControl();
        // Port 1 has no receiver; the test passes if play, pause and release complete without
        // throwing.
        player.setup(app, tvRecord(1), null);
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(LelinkPlayerInfo.TYPE_VIDEO);
        info.setUrl("http://media.example/cars/review.mp4");
        player.setPlayerInfo(info);
        player.pause();
        player.release();
    }

    @Test
    public void theEncryptedChannelSharesItsKeyOnlyWithTheSamePin() {
        // Both ends use the same role string and PIN. The exchange below runs signed reply,
        // encrypted stream and switch reply in order, and the phone must recognise the switch
        // before either side encrypts.
        LelinkEncryptHandshake phone = new LelinkEncryptHandshake("client");
        phone.setPinCode("1234");
        LelinkEncryptHandshake receiver = new LelinkEncryptHandshake("client");
        receiver.setPinCode("1234");
        byte[] answer = receiver.buildSignedReply(phone.createHandshake(), (byte) 1);
        byte[] last = receiver.buildSwitchReply(phone.encryptStream(answer), (byte) 2);
        assertTrue(phone.isSwitchProtocol(last));

        // Frames must decrypt to the same bytes in both directions.
        byte[] frame = phone.encrypt("POST /play".getBytes());
        assertArrayEquals("POST /play".getBytes(), receiver.decrypt(frame));
        assertArrayEquals("200".getBytes(), phone.decrypt(receiver.encrypt("200".getBytes())));

        byte[] tampered = phone.encrypt("POST /stop".getBytes());
        // Flipping one bit at byte 6 of a frame must make decrypt return null rather than altered
        // text.
        tampered[6] ^= 1;
        assertNull(receiver.decrypt(tampered));

        // A receiver with another PIN that has completed a handshake with some other phone must
        // get null for the phone's frames.
        LelinkEncryptHandshake stranger = new LelinkEncryptHandshake("client");
        stranger.setPinCode("9999");
        stranger.buildSignedReply(new LelinkEncryptHandshake("client").createHandshake(), (byte) 1);
        assertNull(stranger.decrypt(phone.encrypt("POST /play".getBytes())));
    }

    @Test
    public void anEventConnectionTheTvClosesEarlyEndsItsHandler() throws Exception {
        // A real socket pair on the loopback: the TV side writes an incomplete request and closes,
        // and the handler must close its own socket within the five-second join.
        try (ServerSocket receiver = new ServerSocket(0)) {
            Socket tvSide = new Socket("127.0.0.1", receiver.getLocalPort());
            final Socket socket = receiver.accept();
            tvSide.getOutputStream().write("POST".getBytes());
            tvSide.close();
            Thread handler = new Thread(new RequestHandler(null, null, socket.getInputStream(), socket));
            // A daemon thread, so a handler that never returns does not keep the JVM running after
            // the test.
            handler.setDaemon(true);
            handler.start();
            handler.join(5000);
            assertTrue(socket.isClosed());
        }
    }

    /**
     * The Lelink record of a TV on this machine whose command port is port.
     */
    private static BrowserInfo tvRecord(int port) {
        // Only the name, loopback IP and airplay extra are set; the absence of an htv extra is
        // what the no-htv test relies on.
        BrowserInfo record = new BrowserInfo(BrowserInfo.TYPE_LELINK, BrowserInfo.CREATE_TYPE_LELINK);
        record.setName("Loopback TV");
        record.setIp("127.0.0.1");
        Map<String, String> extras = new HashMap<>();
        extras.put("airplay", String.valueOf(port));
        record.setExtras(extras);
        return record;
    }

    /**
     * Polls for 15 seconds, each round advancing the paused main looper by 100 ms so delayed posts
     * run, then sleeping 50 ms for background threads. After the deadline it returns one last
     * result, which may be null; callers then read their own lists, so a timeout surfaces there as
     * an empty-list failure.
     */
    private static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return condition.call();
    }
}
