/*
 * Drives the short-video entry fragment end to end under Robolectric. setUp registers the module
 * and routes the app's requests to a MockWebServer whose dispatcher answers the feed path from the
 * mutable fields feed and nextPage, so each test sets those bodies before or after opening the
 * fragment. open() gets the fragment through the router's getEntry service method and attaches it
 * to a fresh activity. awaitItems and findText then drain the main looper until the adapter or the
 * view tree reaches the expected state. A null body makes the server answer 500, which is how
 * tests reach the retry state, and feedRequests counts feed calls so a test can check that nothing
 * more is asked after removal.
 */
package com.ralvadex.shortvideo;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recommended feed, the short-video module's entry page as its service hands it out: the
 * videos and operation items that the local server gives, and the next page on pulling up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendFeedTest {
    /**
     * One feed video: the first %d is the id, %s the title and the second %d the user number
     * suffix. viewNumber is fixed at 12345, which the first test expects back as 1.2万, that is
     * 12345 in units of ten thousand with one decimal.
     */
    private static final String VIDEO = "{\"id\":%d,\"type\":0,\"title\":\"%s\",\"userName\":\"车主%d\",\"viewNumber\":12345}";

    private MockWebServer server;
    /**
     * Body for first-page feed requests; left null, the dispatcher answers 500, so a test that
     * sets nothing sees the first load fail.
     */
    private String feed;
    /**
     * Body for requests whose path contains pageNum=2; null likewise means a 500 answer.
     */
    private String nextPage;
    /**
     * Incremented on the server's dispatch thread and read on the test thread, hence atomic;
     * failed requests count too.
     */
    private final AtomicInteger feedRequests = new AtomicInteger();
    /**
     * Kept so tearDown can destroy the activity open() built; it stays null if a test fails before
     * that.
     */
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh application, so the shared holders, image loader and router are
        // set up again before the bundle is bound against them.
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        new ShortVideoBundle().bind(app, false);
        // The feed's host, the news index, whose publish button the feed shows and hides.
        Router.addModules("news");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Both pages share this path prefix and are told apart only by the pageNum=2 query
                // parameter.
                if (path.startsWith("/provider-video-cloud/video/recomment/applist")) {
                    feedRequests.incrementAndGet();
                    String body = path.contains("pageNum=2") ? nextPage : feed;
                    return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
                } else if (path.startsWith("/usecar/GetUseCarByTagsType")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":[{\"tagslist\":[{\"id\":7,\"title\":\"自驾游\"}]}]}");
                }
                // Every other path gets status 1 with an empty data list rather than an error.
                return new MockResponse().setBody("{\"status\":1,\"data\":[]}");
            }
        });
        server.start();
        // Publishes the server's base URL under LocalServerInterceptor.PROPERTY; tearDown clears
        // it so no later test inherits this server's address.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private RecommendListFragment open() {
        // The fragment comes from the service call, as another module would get it; the cast in
        // the return fails the test if the entry is of another type.
        Fragment entry = Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core")
                .setMethodValue("getEntry").execute();
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), since an AppCompatActivity needs an AppCompat theme
        // when its content is created.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // commitNow attaches the fragment synchronously, so its view exists when the helpers look
        // it up.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, entry).commitNow();
        return (RecommendListFragment) entry;
    }

    /**
     * Polls for up to five seconds, sleeping 10 ms and draining the main looper each round so
     * results posted from background requests are delivered, then asserts the exact count: too
     * many items fails as well as too few.
     */
    private List<VideoData> awaitItems(RecommendListFragment fragment, int count) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(R.id.rv_videos);
        // The RecyclerView's adapter wraps the feed adapter, which findInner unwraps to reach
        // getAllItems.
        RecommendVideosAdapter adapter = (RecommendVideosAdapter) findInner(list);
        long end = System.currentTimeMillis() + 5000;
        while (adapter.getItemCount() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, adapter.getItemCount());
        return adapter.getAllItems();
    }

    private static RecyclerView.Adapter findInner(RecyclerView list) {
        try {
            // Reads the wrapper's private field named inner; if there is no such field, the test
            // fails with an AssertionError instead of a checked exception.
            java.lang.reflect.Field inner = list.getAdapter().getClass().getDeclaredField("inner");
            inner.setAccessible(true);
            return (RecyclerView.Adapter) inner.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void feedShowsTheServersVideosWithTheOperationItemAtItsPlace() throws Exception {
        // Two videos and two operation items, one at position 2 and one at position 9, past the
        // end of a three-row list.
        feed = "{\"status\":1,\"data\":{\"list\":[" + String.format(VIDEO, 1, "山路试驾", 1) + "," + String.format(VIDEO, 2, "城市通勤", 2)
                + "],\"videoHomeStream\":[{\"type\":2,\"title\":\"拍视频赢好礼\",\"buttonName\":\"去拍\",\"position\":2},"
                + "{\"type\":1,\"title\":\"放不下\",\"position\":9}]}}";

        RecommendListFragment fragment = open();
        // Expects three rows: the two videos plus the one operation item that fits.
        List<VideoData> items = awaitItems(fragment, 3);

        // Position 2 is the second row; position 9 is past the end and is dropped.
        assertEquals("山路试驾", items.get(0).getTitle());
        assertEquals("拍视频赢好礼", items.get(1).getTitle());
        assertEquals(VideoData.Type.TASK.ordinal(), items.get(1).getType());
        assertEquals("城市通勤", items.get(2).getTitle());
        RecyclerView list = fragment.getView().findViewById(R.id.rv_videos);
        // Lays the list out by hand at 1080 by 4000 so view holders are bound before one is looked
        // up by adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The expected text matches 12345, the viewNumber every VIDEO entry carries, shown in
        // units of ten thousand with one decimal.
        TextView playTimes = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_play_times);
        assertEquals("1.2万", playTimes.getText().toString());
    }

    @Test
    public void pullingUpAppendsTheNextPageAndAFailedFirstPageOffersARetry() throws Exception {
        // feed is still null here, so the first load gets a 500 and the fragment should show its
        // retry label.
        RecommendListFragment fragment = open();
        long end = System.currentTimeMillis() + 5000;
        View retry = null;
        while (retry == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            retry = findText(fragment.getView(), "点击重试");
        }
        // isShown also needs every ancestor visible, so a label inside a hidden container does not
        // pass.
        assertTrue("the failed feed offers a retry", retry != null && retry.isShown());

        // Bodies are set only after the failure, so the retry click and the load-more request are
        // what find them.
        feed = "{\"status\":1,\"data\":{\"list\":[" + String.format(VIDEO, 1, "山路试驾", 1) + "]}}";
        nextPage = "{\"status\":1,\"data\":{\"list\":[" + String.format(VIDEO, 3, "雪地驾驶", 3) + "]}}";
        retry.performClick();
        awaitItems(fragment, 1);
        // Calls the load-more callback directly with null, as a pull-up would; the second video
        // can only come from nextPage, that is, from a request carrying pageNum=2.
        fragment.onLoadmore(null);
        List<VideoData> items = awaitItems(fragment, 2);
        assertEquals("雪地驾驶", items.get(1).getTitle());
    }

    @Test
    public void closingTheFeedAsksTheServerForNothingMore() throws Exception {
        // Waits until the failed first load has settled into the retry state, so the count taken
        // below includes it.
        RecommendListFragment fragment = open();
        long end = System.currentTimeMillis() + 5000;
        while (findText(fragment.getView(), "点击重试") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        int asked = feedRequests.get();

        // After the fragment is removed, the 500 ms wait and looper drain give any retry or
        // scheduled reload time to reach the server; the count must stay where it was.
        controller.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(asked, feedRequests.get());
    }

    private static View findText(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text matches too; the search is
        // depth-first, the first hit wins and hidden views are included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
