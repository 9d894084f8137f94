/*
 * Checks that after Eventor.init a normal app start report reaches the statistics endpoint. The
 * request's query must carry the event type, the kind of start, and the product id and app key
 * given to init. A MockWebServer stands in for the server through LocalServerInterceptor's
 * property, which is set before each test and cleared after it.
 */
package com.ralvadex.data;

import android.app.Application;

import com.drarono.autofast.FastApplication;
import com.ralvadex.libcommon.net.LocalServerInterceptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import presenter2.AppStartReporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A start report goes from AppStartReporter through Eventor to the statistics server (here a
 * local one, by the app.server setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventorTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The report is sent to the address in this property, so it lands on the local server.
        // tearDown clears it.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    @Test
    public void startReportReachesStatisticsServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The 104 and "drarono_fast" passed here come back as the pid and appkey query parameters.
        Eventor.init(app, "选车", "drarono_fast", 104, false);

        AppStartReporter.getInstance().reportNormalStart();

        // After init and the report, FastApplication.sdkReady is set.
        assertTrue(FastApplication.sdkReady);
        // takeRequest waits up to five seconds and returns null on timeout, which the next assert
        // turns into a failure.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        HttpUrl url = request.getRequestUrl();
        assertEquals("/statistics/EventAgent", url.encodedPath());
        assertEquals("start", url.queryParameter("type"));
        assertEquals("normal", url.queryParameter("start_type"));
        assertEquals("2", url.queryParameter("start_push"));
        assertEquals("104", url.queryParameter("pid"));
        assertEquals("drarono_fast", url.queryParameter("appkey"));
    }
}
