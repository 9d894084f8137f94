/*
 * Builds a Retrofit service for Api through HttpRequests.createService and sends its calls through
 * HttpRequests.request or requestWithCache. The listener adds each success payload or failure to
 * events. setUp points requests at a MockWebServer through LocalServerInterceptor.PROPERTY, and
 * each test enqueues its answers in the order the requests will be made. Results are delivered on
 * the main looper, so awaitEvents keeps running that looper until the expected number of events
 * has arrived.
 */
package com.ralvadex.libcommon.net;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import presenter2.RequestListener;
import retrofit2.http.GET;
import retrofit2.http.Query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Requests of HttpRequests go through RetrofitFactory's services to the local server
 * (app.server), and their HttpResult answers reach the listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestsTest {
    /**
     * The relative path "app/v1/item" resolves against the server's root URL, which gives
     * "/app/v1/item?id=7".
     */
    interface Api {
        @GET("app/v1/item")
        Observable<HttpResult<Item>> item(@Query("id") int id);
    }

    static class Item {
        String name;
    }

    private MockWebServer server;
    /**
     * Filled by the listener's callbacks on the main looper and read by awaitEvents, which idles
     * that same looper.
     */
    private final List<Object> events = new ArrayList<>();
    private final RequestListener listener = new RequestListener() {
        @Override
        public boolean canReceive() {
            // Returning true lets every result through to the listener.
            return true;
        }

        @Override
        public void onRequestStart(String tag) {
        }

        @Override
        public void onRequestSuccess(String tag, Object data) {
            events.add(data);
        }

        @Override
        public void onRequestFail(String tag, Throwable e) {
            events.add(e);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private void answer(String json) {
        // MockWebServer serves enqueued answers in order, one per request.
        server.enqueue(new MockResponse().setBody(json));
    }

    private void awaitEvents(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds in 10 ms steps. Each idle runs the callbacks that have been
        // posted to the main looper.
        while (events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, events.size());
    }

    @Test
    public void answerOfLocalServerReachesListener() throws Exception {
        answer("{\"status\":1,\"message\":\"\",\"data\":{\"name\":\"car\"}}");

        HttpRequests.request("tag", HttpRequests.createService(Api.class).item(7), listener);

        awaitEvents(1);
        // With request, the listener receives the unwrapped data of the HttpResult, not the
        // HttpResult wrapper.
        assertEquals("car", ((Item) events.get(0)).name);
        assertEquals("/app/v1/item?id=7", server.takeRequest().getPath());
    }

    @Test
    public void failedStatusEndsInApiError() throws Exception {
        answer("{\"status\":0,\"message\":\"no such car\"}");

        HttpRequests.request("tag", HttpRequests.createService(Api.class).item(7), listener);

        awaitEvents(1);
        // A status of 0 reaches onRequestFail as an APIRuntimeError that carries the server's
        // message and status.
        YCCallAdapter.APIRuntimeError error = (YCCallAdapter.APIRuntimeError) events.get(0);
        assertEquals("no such car", error.getMessage());
        assertEquals(0, error.getStatus());
    }

    @Test
    public void cachedAnswerComesBeforeTheNextOne() throws Exception {
        // A key that is new on every run keeps entries cached by earlier runs from turning up as
        // the disk answer.
        String key = "item-" + System.nanoTime();
        answer("{\"status\":1,\"data\":{\"name\":\"old\"}}");
        answer("{\"status\":1,\"data\":{\"name\":\"new\"}}");
        java.lang.reflect.Type type = new TypeToken<HttpResult<Item>>() {
        }.getType();

        // Nothing is cached yet, so this call gives one event, the remote "old". That answer is
        // also what the next call reads back from the cache under key.
        HttpRequests.requestWithCache("tag", HttpRequests.createService(Api.class).item(1), listener, key, type, null);
        awaitEvents(1);
        // The second call gives two events, the cached "old" and then the remote "new", for three
        // events in all.
        HttpRequests.requestWithCache("tag", HttpRequests.createService(Api.class).item(1), listener, key, type, null);
        awaitEvents(3);

        // With requestWithCache the listener receives CacheResult wrappers, each holding the
        // HttpResult and the source it came from.
        CacheResult<HttpResult<Item>> disk = (CacheResult<HttpResult<Item>>) events.get(1);
        CacheResult<HttpResult<Item>> remote = (CacheResult<HttpResult<Item>>) events.get(2);
        assertTrue(disk.getFrom() == ResultFrom.Disk && remote.getFrom() == ResultFrom.Remote);
        assertEquals("old", disk.getData().data.name);
        assertEquals("new", remote.getData().data.name);
    }
}
