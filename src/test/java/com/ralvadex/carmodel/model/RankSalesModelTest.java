/*
 * Runs RankSalesModel's first-page search against a MockWebServer, which LocalServerInterceptor is
 * pointed at through a system property. The listener appends every success payload and failure to
 * events in arrival order, and awaitEvents waits for an exact count while draining the main
 * looper. Each result is a CacheResult whose source tells a stored answer (Disk) from a fresh one
 * (Remote). A repeated search yields Disk then Remote, while a search for another month yields
 * only Remote.
 */
package com.ralvadex.carmodel.model;

import android.app.Application;

import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.net.model.HttpResult;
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

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import presenter2.ApiUrls4;
import presenter2.RequestListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The sales rank's first page: the answer that the local server gives is stored, shown first on
 * the next visit and then replaced by the server's new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankSalesModelTest {
    private MockWebServer server;
    /**
     * Holds success payloads and failure throwables alike, so a failure also counts toward
     * awaitEvents and then fails the cast in first.
     */
    private final List<Object> events = new ArrayList<>();
    private final RequestListener listener = new RequestListener() {
        @Override
        public boolean canReceive() {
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
        // Points LocalServerInterceptor at this test's server; tearDown clears the property so no
        // later test reaches a stopped server.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Builds a one-item list with a fixed serialId; the name and num differ per answer, so each
     * result shows which answer it came from.
     */
    private static String answer(String serialName, int num) {
        return "{\"status\":1,\"message\":\"\",\"data\":{\"count\":1,\"list\":[{\"serialId\":3999,\"serialName\":\""
                + serialName + "\",\"num\":" + num + "}]}}";
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Polls for up to five seconds, sleeping 10 ms and draining the main looper on each pass
        // so results posted there are delivered. The final check is exact, so too many events fail
        // it as well as too few.
        long end = System.currentTimeMillis() + 5000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, events.size());
    }

    @SuppressWarnings("unchecked")
    private CarSaleSearchBean.ListBean first(int index, ResultFrom from) {
        // Unchecked cast: an event that is a Throwable fails here. The source is checked before
        // the first list item is returned.
        CacheResult<HttpResult<CarSaleSearchBean>> result = (CacheResult<HttpResult<CarSaleSearchBean>>) events.get(index);
        assertSame(from, result.getFrom());
        return result.getData().data.getList().get(0);
    }

    @Test
    public void firstPageShowsTheStoredAnswerThenTheServersOne() throws Exception {
        // A level unique to this run keeps answers stored by earlier tests or runs from matching
        // these filters.
        String level = "suv" + System.nanoTime();
        RankSalesModel model = RankSalesModel.getsInstance();
        server.enqueue(new MockResponse().setBody(answer("Old", 120)));
        server.enqueue(new MockResponse().setBody(answer("New", 150)));

        model.carSaleSearchInit("tag", ApiUrls4.carSaleSearchV3Url, "2024-01", "10-15", level, "1", "2", "20", "1", listener);
        // Waiting for the first answer before searching again lets the second search find that
        // answer stored.
        awaitEvents(1);
        model.carSaleSearchInit("tag", ApiUrls4.carSaleSearchV3Url, "2024-01", "10-15", level, "1", "2", "20", "1", listener);
        awaitEvents(3);

        // Order traced: index 0 is the first search's Remote Old, index 1 is the stored Old (num
        // 120) from Disk, and index 2 is the server's second answer, New.
        assertEquals("Old", first(0, ResultFrom.Remote).getSerialName());
        assertEquals(120, first(1, ResultFrom.Disk).getNum());
        assertEquals("New", first(2, ResultFrom.Remote).getSerialName());
        // This is the first recorded request: the third argument goes out as date, the seventh as
        // manu and the eighth as size.
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/car/api/carsale/v3/search", url.encodedPath());
        assertEquals("2024-01", url.queryParameter("date"));
        assertEquals("2", url.queryParameter("manu"));
        assertEquals("20", url.queryParameter("size"));
    }

    @Test
    public void anotherMonthWithTheSameFiltersShowsNoStoredAnswerOfTheFirst() throws Exception {
        String level = "suv" + System.nanoTime();
        RankSalesModel model = RankSalesModel.getsInstance();
        server.enqueue(new MockResponse().setBody(answer("January", 120)));
        server.enqueue(new MockResponse().setBody(answer("February", 150)));

        model.carSaleSearchInit("tag", ApiUrls4.carSaleSearchV3Url, "2024-01", "10-15", level, "1", "2", "20", "1", listener);
        awaitEvents(1);
        model.carSaleSearchInit("tag", ApiUrls4.carSaleSearchV3Url, "2024-02", "10-15", level, "1", "2", "20", "1", listener);
        // Two events, not three: the stored January answer is not delivered for February, so index
        // 1 is already Remote.
        awaitEvents(2);

        assertEquals("February", first(1, ResultFrom.Remote).getSerialName());
    }
}
