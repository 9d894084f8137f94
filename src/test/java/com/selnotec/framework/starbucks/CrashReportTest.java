package com.selnotec.framework.starbucks;

import android.app.Application;
import android.content.Intent;

import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.selnotec.framework.starbucks.collection.MacchiattoInterceptor;
import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.easysqlite.SeLectInfo;
import com.selnotec.framework.starbucks.model.ErrorLogItem;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A crash of any thread is collected into a report that the crash database keeps, and
 * BugReportService sends it to the log server once uploading is switched on. The methods run in
 * name order, because start(true) switches uploading on for good.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrashReportTest {
    private MockWebServer server;
    private volatile int answer = 500;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        app = RuntimeEnvironment.getApplication();
        // What LibCommonInit.init does when the app starts.
        Starbucks.init(app, false, null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private ErrorLogItem crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        thread.join();
        List<ErrorLogItem> last = LiteSql.getInstance().query(ErrorLogItem.class, SeLectInfo.obtain().orderBy("_id desc").limit(1));
        return last.isEmpty() ? null : last.get(0);
    }

    /**
     * What the crash handler hands to BugReportService for a stored report.
     */
    private void sendReport(ErrorLogItem report) {
        Intent intent = new Intent(app, BugReportService.class)
                .putExtra("throwable", report.jsonStr)
                .putExtra("id", report._id);
        Robolectric.buildIntentService(BugReportService.class, intent).create().handleIntent();
    }

    private long stored(ErrorLogItem report) {
        return LiteSql.getInstance().getCount(ErrorLogItem.class, SeLectInfo.obtain().columnIs("_id", "" + report._id));
    }

    @Test
    public void a_crashIsCollectedIntoAReportThatIsKeptWhileUploadIsOff() throws Exception {
        ErrorLogItem report = crash("first crash");

        assertTrue(report.jsonStr, report.jsonStr.contains("first crash"));
        assertTrue(report.jsonStr.contains("\"lgtp\":\"4\""));
        sendReport(report);
        assertEquals(0, server.getRequestCount());
        assertEquals(1, stored(report));
    }

    @Test
    public void b_theReportIsDeletedOnlyOnceTheServerTookIt() throws Exception {
        // Switching uploading on also starts the upload jobs, so every request gets the same answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(answer).setBody("{}");
            }
        });
        ErrorLogItem report = crash("second crash");
        Starbucks.start(true);
        sendReport(report);
        assertEquals(1, stored(report));

        answer = 200;
        sendReport(report);
        assertEquals(0, stored(report));
        RecordedRequest request = server.takeRequest();
        while (!request.getBody().readUtf8().contains("second crash")) {
            request = server.takeRequest();
        }
        assertEquals("/api/v1/upload", request.getPath());
    }

    @Test
    public void c_failedRequestsAreLoggedAndUploadedInOneBatch() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The app's own call fails; the log server takes the uploads.
                return new MockResponse().setResponseCode(request.getPath().startsWith("/app/item") ? 500 : 200).setBody("{}");
            }
        });
        Starbucks.start(true);
        // Other tests of the same sandbox may have left failed requests in the cache.
        Collector.cleanCache();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MacchiattoInterceptor()).build();
        for (int i = 0; i < Engine.MAX_NET; i++) {
            client.newCall(new Request.Builder().url(server.url("/app/item?id=" + i)).build()).execute().close();
        }

        // The tenth log fills the batch: it is stored, then uploaded as one JSON array.
        long end = System.currentTimeMillis() + 10000;
        String batch = null;
        while (batch == null) {
            RecordedRequest request = server.takeRequest(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            assertNotNull("no batch uploaded", request);
            String body = request.getBody().readUtf8();
            if (request.getPath().equals("/api/v1/upload") && body.startsWith("[") && body.contains("/app/item")) {
                batch = body;
            }
        }
        assertTrue(batch, batch.contains("\"lgtp\":\"2\""));
    }
}
