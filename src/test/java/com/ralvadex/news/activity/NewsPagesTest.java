/*
 * Opens more news screens in Robolectric against a MockWebServer with fixed answers: a fragment
 * got by calling a method on the news service path, an activity reached by route name, and the tab
 * sort activity built from an intent. The network screens are polled with waitFor until their list
 * holds the expected rows. The sort tests build the page from hand-made tabs, tap rows through
 * tapRow and read the tabs back from the activity's result intent.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.TabBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * More news pages on the local server's answers: a serial's video guides from the news service,
 * the recommended users from their route, and the rules of the tab sort page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsPagesTest {
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        Router.addModules("news");
        new NewsBundle().bind(app, false);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The video guides answer holds two groups with three videos in all; the test
                // expects two rows.
                if (path.contains("/instruction/serial_all_video")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"instructionVideos\":["
                            + "{\"title\":\"座椅调节\",\"videos\":[{\"videoId\":1,\"title\":\"前排\"},{\"videoId\":2,\"title\":\"后排\"}]},"
                            + "{\"title\":\"空调\",\"videos\":[{\"videoId\":3,\"title\":\"除雾\"}]}]}}");
                }
                // Either spelling of the path gets the same three users.
                if (path.contains("recommend_user_list") || path.contains("getrecommenduserlist")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"recommenduserlist\":["
                            + "{\"uid\":31,\"showname\":\"车评人\"},{\"uid\":32,\"showname\":\"改装师\"},{\"uid\":33,\"showname\":\"试驾员\"}]}}");
                }
                // Any other path gets 404.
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
     * Checks the condition every 10 ms for up to 5 seconds, idling the main looper in between. It
     * returns without an error on timeout, so each test repeats its check as an assertion.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aSerialsVideoGuidesListTheirGuides() throws Exception {
        // The fragment comes from the service method getVideoGuideAtlasFragment with id "2370"; it
        // is then hosted like any other fragment.
        Fragment fragment = Router.callMethod().setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("getVideoGuideAtlasFragment").addMethodParams("id", "2370").execute();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final RecyclerView list = fragment.getView().findViewById(R.id.recycle_view);

        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theRecommendedUsersShowEveryUserOfThePage() throws Exception {
        // Under Robolectric, starting an activity only records the intent, so that intent is
        // fetched and the activity is built from it by hand.
        Router2.build("推荐用户").go(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        RecommendUserActivity screen = Robolectric.buildActivity(RecommendUserActivity.class, started).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recycle_view);

        // One row for each user in the answer: three.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Builds a tab whose value is the same as its id.
     */
    private static TabBean tab(String id, String name) {
        TabBean tab = new TabBean();
        tab.id = id;
        tab.name = name;
        tab.value = id;
        return tab;
    }

    private ActivityController<NewTabSortActivity> sortPage() {
        // Three shown tabs and one other tab, each list in a mutable ArrayList.
        List<TabBean> tabs = new ArrayList<>(Arrays.asList(tab("1", "推荐"), tab("2", "新车"), tab("3", "视频")));
        List<TabBean> others = new ArrayList<>(Arrays.asList(tab("4", "直播")));
        Intent intent = NewTabSortActivity.createIntent(app, tabs, others, 0);
        return Robolectric.buildActivity(NewTabSortActivity.class, intent).setup();
    }

    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.news_rlv);
        // Measuring with spec 0 (unspecified), then laying out at 1080 by 1920, makes the list
        // create view holders for its current rows. This is redone on every tap, so positions
        // follow the last change.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void editingMovesTabsBetweenTheListsAndReturnsThem() {
        NewTabSortActivity screen = sortPage().get();
        // Entering edit mode makes a tap move a tab between the lists instead of selecting it.
        screen.findViewById(R.id.news_edit).performClick();

        // The positions fit one row ahead of each list: the shown tabs sit at 1 to 3 and the
        // others follow a second row. After the first tap the others start at 4; after the second,
        // the last shown tab is at 3 and the remaining other is at 5.
        tapRow(screen, 2);   // 新车: out of the shown tabs
        tapRow(screen, 4);   // 新车 again, now first of the others: back in, at the end
        tapRow(screen, 5);   // 直播: into the shown tabs
        // The result is read only after finish, once all three taps are done.
        screen.finish();

        HomeTabs result = (HomeTabs) shadowOf(screen).getResultIntent().getSerializableExtra("result");
        // The order follows the taps: 新车 comes back after 视频, and 直播 follows it; no tab is left
        // among the others.
        assertEquals(Arrays.asList("推荐", "视频", "新车", "直播"), names(result.tabs));
        assertEquals(0, result.otherTabs.size());
    }

    @Test
    public void aTapOutsideEditingSelectsTheTabAndChangesNothing() {
        NewTabSortActivity screen = sortPage().get();

        // Position 3 is 视频, the third shown tab.
        tapRow(screen, 3);

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("视频", ((TabBean) result.getSerializableExtra("selectPosition")).name);
        // There is no "result" extra: a tap outside editing leaves both lists as they were.
        assertNull(result.getSerializableExtra("result"));
    }

    /**
     * Reduces the tabs to their names, so their order can be compared as a list.
     */
    private static List<String> names(List<TabBean> tabs) {
        List<String> names = new ArrayList<>();
        for (TabBean tab : tabs) {
            names.add(tab.name);
        }
        return names;
    }
}
