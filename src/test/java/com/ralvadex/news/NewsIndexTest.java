/*
 * Drives the news index fragment in a Robolectric AppCompat host, against a MockWebServer whose
 * answers each test fills in. setUp first sets up the application-wide helpers, the router, the
 * news bundle and the HTTP client, then starts the server and publishes its URL through the
 * local-server property. openIndex adds an index and polls until the list with the given id holds
 * enough rows. The tests then check tab titles, tab text colour against the app bar, the feed's
 * row count and bound row views. The last test asks for a tab before any tab data arrives and
 * passes if nothing throws.
 */
package com.ralvadex.news;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.HttpClientManager;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.HomeTabIndex;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The news index: the server's tabs, readable on their strip, over the recommend feed the server
 * gave; its live tab lists the server's shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsIndexTest {
    private MockWebServer server;
    /**
     * Maps a path fragment to the body served for it. JUnit makes a new test instance for each
     * test, so every test starts with an empty map and fills only the keys it needs.
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // These shared helpers, the "news" router module and the news bundle are all set before
        // the server starts and before any test adds a fragment.
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        Router.addModules("news");
        new NewsBundle().bind(app, false);
        HttpClientManager.init(app, false, null);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request is matched by substring against every key, and HashMap order is
                // unspecified, so two keys must never both occur in one path; the keys used here
                // do not overlap.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().contains(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                // Paths with no matching key get 404; in the last test no answers are set, so
                // every request ends here.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * Opens the index, made as the news service makes it (the service keeps one for the whole
     * run), and waits until the first tab's list, found by its id, holds at least count rows.
     */
    private Fragment openIndex(int listId, int count) throws Exception {
        // Uses a fresh index fragment, not the one the news service hands out.
        return openIndex(new NewsIndexFragment(), listId, count);
    }

    private Fragment openIndex(Fragment index, int listId, int count) throws Exception {
        // setup() takes the activity through create, start and resume, so the fragment below is
        // added to a live host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AppCompat widgets need an AppCompat theme, so the host gets one before the index
        // inflates its views.
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // commitNow runs the transaction at once, so index.getView() already exists when polling
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();
        // The first tab's list comes once the tabs have been loaded.
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 5000;
        // The list is looked up again on each pass because it appears only once the tabs have
        // loaded. The loop ends on enough rows or after 5 seconds, and the index is returned
        // either way, so a timeout shows up as a failing assertion.
        while ((list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < count)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Idling the main looper lets tasks posted there by the index run between checks.
            ShadowLooper.idleMainLooper();
            list = index.getView().findViewById(listId);
        }
        return index;
    }

    @Test
    public void theIndexShowsTheServersTabsReadablyOverTheFeed() throws Exception {
        answers.put("/sell/get_materialsV2", "{\"status\":1,\"data\":{\"tabs\":[{\"id\":\"0\",\"name\":\"推荐\","
                + "\"value\":\"0\"},{\"id\":\"3\",\"name\":\"新车\",\"value\":\"3\"}],\"otherTabs\":[]}}");
        answers.put("/flow/information_list", "{\"status\":1,\"data\":{\"list\":[{\"type\":20,\"id\":\"1\","
                + "\"title\":\"冬季续航\"},{\"type\":20,\"id\":\"2\",\"title\":\"雪地胎\"}]}}");
        // Waits for both items of the /flow/information_list answer.
        Fragment index = openIndex(R.id.recyclerView, 2);
        RecyclerView feed = index.getView().findViewById(R.id.recyclerView);

        assertEquals(2, feed.getAdapter().getItemCount());
        BpTabIndicator tabs = index.getView().findViewById(R.id.news_tab_layout);
        // The app bar's background colour is the strip behind the tabs; the cast expects a plain
        // ColorDrawable.
        int strip = ((ColorDrawable) index.getView().findViewById(R.id.indexAppBarLayout).getBackground()).getColor();
        for (int i = 0; i < 2; i++) {
            TextView tab = tabs.getTabView(i).findViewById(R.id.bp_tab_item);
            assertEquals(i == 0 ? "推荐" : "新车", tab.getText().toString());
            // Each tab's text colour must differ from the strip colour, so the title can be read
            // against it.
            assertNotEquals(strip, tab.getCurrentTextColor());
        }
    }

    @Test
    public void aHostTakesTheMainTabFromTheNewsServiceAndItShowsTheServersTabs() throws Exception {
        answers.put("/sell/get_materialsV2", "{\"status\":1,\"data\":{\"tabs\":[{\"id\":\"0\",\"name\":\"推荐\","
                + "\"value\":\"0\"},{\"id\":\"3\",\"name\":\"新车\",\"value\":\"3\"},{\"id\":\"4\",\"name\":\"原创\","
                + "\"value\":\"4\"}],\"otherTabs\":[]}}");
        answers.put("/flow/information_list", "{\"status\":1,\"data\":{\"list\":[{\"type\":20,\"id\":\"1\","
                + "\"title\":\"冬季续航\"}]}}");
        // Takes the fragment the news service gives for the main tab, so the titles are checked
        // along the path a host takes rather than on a fragment built here.
        Fragment index = openIndex(ServiceLocator.getNewsService().getMainTabController().getTabFragment(),
                R.id.recyclerView, 1);

        BpTabIndicator tabs = index.getView().findViewById(R.id.news_tab_layout);
        String[] titles = {"推荐", "新车", "原创"};
        for (int i = 0; i < titles.length; i++) {
            // Titles must keep the server's order: indexes 0 to 2 match the three tabs of the
            // answer.
            assertEquals(titles[i], ((TextView) tabs.getTabView(i).findViewById(R.id.bp_tab_item)).getText().toString());
        }
    }

    @Test
    public void theLiveTabListsTheServersShows() throws Exception {
        // With a single tab, id 17, the live list is the first tab's list, so openIndex waits on
        // R.id.recycle_view.
        answers.put("/sell/get_materialsV2", "{\"status\":1,\"data\":{\"tabs\":[{\"id\":\"17\",\"name\":\"直播\","
                + "\"value\":\"17\"}],\"otherTabs\":[]}}");
        answers.put("/live/get_liveList_new", "{\"status\":1,\"data\":{\"liveList\":[{\"type\":9,\"id\":\"321\","
                + "\"title\":\"新车发布会\",\"status\":4}]}}");
        // Two rows are awaited even though the answer lists a single show.
        Fragment index = openIndex(R.id.recycle_view, 2);
        RecyclerView lives = index.getView().findViewById(R.id.recycle_view);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        lives.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lives.layout(0, 0, 720, 1280);

        // The sub-tabs' row, then the show.
        assertEquals(2, lives.getAdapter().getItemCount());
        TextView title = lives.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_news_title);
        assertEquals("新车发布会", title.getText().toString());
    }

    @Test
    public void aCarAlbumWithFourPicturesShowsInTheFeed() throws Exception {
        answers.put("/sell/get_materialsV2", "{\"status\":1,\"data\":{\"tabs\":[{\"id\":\"0\",\"name\":\"推荐\","
                + "\"value\":\"0\"}],\"otherTabs\":[]}}");
        // The item of type 36 has imgCount 4 and four cover images.
        answers.put("/flow/information_list", "{\"status\":1,\"data\":{\"list\":[{\"type\":36,\"id\":\"7\","
                + "\"title\":\"新款实拍\",\"imgCount\":4,\"coverImgs\":[\"a.jpg\",\"b.jpg\",\"c.jpg\",\"d.jpg\"]}]}}");
        Fragment index = openIndex(R.id.recyclerView, 1);
        RecyclerView feed = index.getView().findViewById(R.id.recyclerView);
        feed.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 720, 1280);

        View row = feed.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新款实拍", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        // With imgCount 4 and four covers, the count label is expected to read "4图".
        assertEquals("4图", ((TextView) row.findViewById(R.id.item_image_count)).getText().toString());
    }

    @Test
    public void aTabAskedForBeforeTheTabsArriveDoesNotCrashTheIndex() {
        // No answers are set here, so every request this index makes gets 404 and its tabs never
        // load.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        NewsIndexFragment index = new NewsIndexFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();

        // The index is set up, and its tabs are still on their way.
        index.selectTab(new HomeTabIndex(0, "3", "3"));
    }
}
