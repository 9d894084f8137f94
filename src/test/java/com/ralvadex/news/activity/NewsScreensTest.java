/*
 * Opens the news screens through their routes in Robolectric, each against a MockWebServer that
 * answers the paths the test fills in. open runs a route, checks that the recorded intent names
 * the expected activity and builds that activity from it. waitFor then polls, with the main looper
 * idled, until the screen shows its data. The screens covered are a topic page, a live show in
 * both a playable and a gone status, video detail pages, a car video page fed by the short video
 * module, an article, a partner article, and a member list opened directly by intent.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.HttpClientManager;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.search.utils.AppRouter;
import com.ralvadex.shortvideo.ShortVideoSdk;
import com.ralvadex.news.fragment.VideoDetailFragment;
import com.ralvadex.news.fragment.WatchLiveFragment;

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
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news screens opened through their routes, each showing what the local server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsScreensTest {
    private MockWebServer server;
    /**
     * Per-test map from path fragment to response body. A later put on the same key changes what
     * the next request for it gets, which the live test relies on.
     */
    private final Map<String, String> answers = new HashMap<>();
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
        HttpClientManager.init(app, false, null);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matching is by substring over all keys, so the keys without a leading slash in
                // the point-video test match anywhere in a path.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().contains(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                // Paths with no matching key get 404.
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
     * Follows the route to the screen it starts.
     */
    private <T extends Activity> T open(Router2Request route, Class<T> screen) {
        route.go();
        // Robolectric records the started intent instead of launching it; this takes the next
        // recorded one, so each open should follow exactly one start.
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails early if the route resolved to a different screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /**
     * A no-argument action, so each test can pass its own route call to open.
     */
    private interface Router2Request {
        void go();
    }

    /**
     * Checks every 10 ms for up to 5 seconds, idling the main looper between checks. On timeout it
     * just returns, and the following assertion reports the failure.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aHotTopicShowsItsHeaderAndArticles() throws Exception {
        answers.put("/topic/topic_detail", "{\"status\":1,\"data\":{\"topicInfo\":{\"id\":\"5\",\"name\":\"冬季用车\"},"
                + "\"topicList\":[{\"id\":\"11\",\"type\":20,\"title\":\"电池保温\"},{\"id\":\"12\",\"type\":20,\"title\":\"雪地胎\"}]}}");
        final TopicListNewActivity screen = open(() -> Router2.build("热点话题页").with("id", "5").go(app),
                TopicListNewActivity.class);
        final RecyclerView list = screen.findViewById(R.id.recyclerView);

        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // The topic name "冬季用车" is expected as the header title, wrapped in '#'.
        assertEquals("#冬季用车#", ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aLiveShowOpensItsPlayerPageOrSaysItIsGone() throws Exception {
        // This answer has status 4; the second half of the test serves status 6.
        answers.put("/live/enter_live", "{\"status\":1,\"data\":{\"liveid\":321,\"title\":\"新车发布会\",\"status\":4,"
                + "\"screenType\":0,\"mp4url\":\"http://127.0.0.1/a.mp4\",\"totalvisit\":1200}}");
        final WatchLiveActivity screen = open(() -> Router2.build("com.ralvadex.news.activity.WatchLiveActivity")
                .with("id", "321").go(app), WatchLiveActivity.class);

        // The player page appears in base_container only after the answer has been handled, so the
        // test waits for it.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.base_container) != null);

        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.base_container);
        assertTrue(page instanceof WatchLiveFragment);
        assertEquals("新车发布会", ((TextView) page.getView().findViewById(R.id.live_title)).getText().toString());

        // A show whose status is none of 1 to 4 has no page: the screen says so.
        answers.put("/live/enter_live", "{\"status\":1,\"data\":{\"liveid\":322,\"title\":\"已删除\",\"status\":6}}");
        final WatchLiveActivity gone = open(() -> Router2.build("com.ralvadex.news.activity.WatchLiveActivity")
                .with("id", "322").go(app), WatchLiveActivity.class);
        // Waits for the loading view and for a second request. The first request was the earlier
        // show's, so a second one means the status 6 answer has been served.
        waitFor(() -> gone.findViewById(R.id.rl_loading_head).getVisibility() == View.VISIBLE
                && server.getRequestCount() >= 2);
        // One more idle runs anything the answer posted, before the container is checked for a
        // page.
        ShadowLooper.idleMainLooper();
        assertEquals(null, gone.getSupportFragmentManager().findFragmentById(R.id.base_container));
    }

    @Test
    public void aVideoShowsItsDetailUnderThePlayer() throws Exception {
        answers.put("/video/get_video_by_id", "{\"status\":1,\"data\":{\"videoId\":\"77\",\"title\":\"试驾视频\","
                + "\"filePath\":\"http://127.0.0.1/v.mp4\",\"user\":{\"uid\":9}}}");
        final VideoDetailActivity screen = open(() -> Router2.build("com.ralvadex.news.activity.VideoDetailActivity")
                .with("id", "77").with("videotype", 2).go(app), VideoDetailActivity.class);

        // The loading view going to GONE marks the page as filled; the fragment then holds the id
        // "77" from the route.
        waitFor(() -> screen.findViewById(R.id.rl_loading_head).getVisibility() == View.GONE);

        VideoDetailFragment page = (VideoDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertEquals("77", page.getVideoId());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_loading_head).getVisibility());
    }

    @Test
    public void aPointVideoShowsTheCardOfItsOtherVideosOnce() throws Exception {
        answers.put("/video/get_video_by_id", "{\"status\":1,\"data\":{\"videoId\":\"78\",\"title\":\"看点视频\","
                + "\"filePath\":\"http://127.0.0.1/v.mp4\",\"recommendData\":[{\"contentId\":\"79\",\"title\":\"下一个看点\"}]}}");
        // The card comes with the rest of the page, which waits for all of its requests.
        for (String rest : new String[]{"star_list", "video_play_info_new", "get_relate_serial_v2", "get_video_dynamic", "comment/app/getdata"}) {
            // Each of these answers carries status 1 and no data, which is enough for those
            // requests to complete.
            answers.put(rest, "{\"status\":1}");
        }
        final VideoDetailActivity screen = open(() -> Router2.build("com.ralvadex.news.activity.VideoDetailActivity")
                .with("id", "78").with("videotype", 37).go(app), VideoDetailActivity.class);
        final RecyclerView list = screen.findViewById(R.id.video_items);

        // More than one row means rows after the first have been added.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The card follows the video's description; the user scrolls down to it.
        list.scrollToPosition(1);
        // Idling after the scroll lets the list bind the row at position 1.
        ShadowLooper.idleMainLooper();

        // Exactly one match: the card must appear once among the list's views, not twice.
        assertEquals(1, count(list, R.id.otherPointVideoTv));
    }

    private static int count(View view, int id) {
        // Counts the view itself, then recurses into its children. For a view that is not a
        // ViewGroup, the loop condition fails at once and only the view's own match counts.
        int found = view.getId() == id ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    @Test
    public void aSerialsVideoWithoutItsOwnListStillPlaysTheOpenedVideo() throws Exception {
        // The tab_show answer sets speciVideo to false; the page must still put a fragment in
        // fl_container.
        answers.put("/video/tab_show", "{\"status\":1,\"data\":{\"speciVideo\":false}}");
        // The player page comes from the short video module, as in the app.
        ShortVideoSdk.getInstance().init(app, false);
        // A plain started Activity serves as the context AppRouter opens the page from.
        final Activity from = Robolectric.setupActivity(Activity.class);
        final CarVideoMergeActivity screen = open(() -> AppRouter.openCarVideoMerge(from, 77, "3", "", 0, 0),
                CarVideoMergeActivity.class);

        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
    }

    @Test
    public void anArticleShowsItsItems() throws Exception {
        // The key has no leading slash, so it matches any path containing news_show; the content
        // array in the answer is empty.
        answers.put("news_show", "{\"status\":1,\"data\":{\"newsId\":\"1001\",\"title\":\"新车评测\",\"contentType\":20,"
                + "\"publishTime\":\"2024-01-01\",\"user\":{\"uid\":5,\"showname\":\"编辑\"},\"content\":[]}}");
        final NewsDetialActivity screen = open(() -> Router2.build("com.ralvadex.news.activity.NewsDetialActivity")
                .with("id", "1001").with("type", 20).go(app), NewsDetialActivity.class);
        final RecyclerView list = screen.findViewById(R.id.container_rv);

        // The adapter may not be set yet, so it is checked for null before its rows are counted.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aPartnersArticleShowsItsContent() throws Exception {
        answers.put("/area/get_partner_article_detail", "{\"status\":1,\"data\":{\"newsId\":\"1001\",\"title\":\"冬季保养八折\","
                + "\"contentType\":20,\"content\":[{\"type\":1,\"content\":\"即日起到店保养八折。\"}]}}");
        // The partner page's route name is given as an escaped string.
        final NewsPartnerDetailActivity screen = open(() -> Router2.build("\u6613\u8f66\u4f19\u4f34\u8be6\u60c5\u9875")
                .with("id", "1001").go(app), NewsPartnerDetailActivity.class);
        final RecyclerView list = screen.findViewById(R.id.container_rv);

        waitFor(() -> list.getAdapter().getItemCount() > 0);

        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anOrganisationShowsItsMemberAuthors() throws Exception {
        answers.put("/hao/getMemberList", "{\"status\":1,\"data\":{\"memberLIst\":[{\"uid\":1,\"showname\":\"甲\"},"
                + "{\"uid\":2,\"showname\":\"乙\"}]}}");
        // This screen is opened by a direct intent with id 8, not by a route, so open is not used.
        Intent intent = new Intent(app, MemberActivity.class).putExtra("id", 8);
        MemberActivity screen = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.recyclerView);

        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // The answer carries no title, so the expected title text does not come from the server.
        assertEquals("机构作者", ((TextView) screen.findViewById(R.id.center_txt)).getText().toString());
    }
}
