/*
 * Runs CommentFragment inside a plain AppCompatActivity against a MockWebServer, routing requests
 * to it through LocalServerInterceptor.PROPERTY. The dispatcher answers by path: the comment list
 * when a test has set one, fixed answers for activities and likes, and 404 for anything else. open
 * adds the fragment and returns its RecyclerView. awaitRows then pumps the main looper until the
 * adapter holds the expected rows. tearDown destroys the activity before it clears the property
 * and stops the server.
 */
package com.ralvadex.libcommon.commentsystem;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.ralvadex.component.R;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;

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
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * CommentFragment on a page: its first page of comments from the local server, and a praise.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentFragmentTest {

    /**
     * A format string whose three arguments are the id, the uuid suffix (which becomes "u" plus
     * the value) and the text. Its likeCount of 3 is the value the praise test expects to rise to
     * 4.
     */
    private static final String COMMENT = "{\"id\":\"%s\",\"uuid\":\"u%s\",\"userId\":5,\"user\":{\"uid\":5,\"showname\":\"老王\"},"
            + "\"contentData\":{\"contentText\":\"%s\"},\"createTime\":\"2024-01-01 10:00:00\",\"likeCount\":3}";

    private MockWebServer server;
    /**
     * Body served for the comment-list path. With null, the dispatcher falls through to a 404,
     * which is how a failed first page is produced.
     */
    private String comments;
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        server = new MockWebServer();
        // Answers are chosen by path rather than enqueued, because the fragment calls several
        // paths and the order of those calls does not matter here.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/comment/app/getdata") && comments != null) {
                    return new MockResponse().setBody(comments);
                } else if (path.startsWith("/comment/app/getActivities")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"title\":\"晒单有礼\",\"imgUrl\":\"http://img.example/a.png\"}}");
                } else if (path.startsWith("/comment/app/like")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":\"ok\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Points the code's requests at this server. The property is cleared in tearDown so that
        // later tests are not affected.
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // The page goes, so its fragment stops observing the shared CommentObservable.
        controller.destroy();
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    private RecyclerView open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because setup creates the activity and its views.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        CommentFragment fragment = CommentFragment.newBuilder().setProductId("8").setObjectId("100").setHasTitle(true).build();
        // commitNow adds the fragment synchronously, so getView is already non-null on the next
        // line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The list is taken as the first child of the view with id R.id.content inside the
        // fragment's view.
        return (RecyclerView) ((ViewGroup) fragment.getView().findViewById(R.id.content)).getChildAt(0);
    }

    private List<IBaseBean> awaitRows(RecyclerView list, int count) throws InterruptedException {
        // getData is read only once. The loop relies on it returning the adapter's own list, which
        // grows as responses arrive.
        List<IBaseBean> rows = ((MultiRecycleAdapter<IBaseBean, ?>) list.getAdapter()).getData();
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds, running queued main-thread work every 10 ms so that responses
        // reach the adapter. The assert then fails if the count was never reached.
        while (rows.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, rows.size());
        return rows;
    }

    @Test
    public void firstPageListsHotAndNewestCommentsUnderTheirTitles() throws Exception {
        comments = "{\"status\":1,\"data\":{\"commentCount\":2,\"hotList\":[" + String.format(COMMENT, "1", "1", "热评")
                + "],\"list\":[" + String.format(COMMENT, "2", "2", "新评") + "]}}";

        // Four rows are expected: the "热门评论" title, the hot comment, the "最新评论" title, and the
        // newest comment.
        List<IBaseBean> rows = awaitRows(open(), 4);

        assertEquals("热门评论", ((CommentTitleBean) rows.get(0)).title);
        assertEquals("热评", ((CommonCommentBean) rows.get(1)).getContentData().getContentText());
        assertEquals("最新评论", ((CommentTitleBean) rows.get(2)).title);
        // objectId "100", set on the builder, is carried into each comment row and into the
        // request's query.
        assertEquals("100", ((CommonCommentBean) rows.get(3)).getObjectId());
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getPath().contains("objectId=100"));
    }

    @Test
    public void failedFirstPageStillOffersTheEmptyRow() throws Exception {
        comments = null;

        // Even when the first page gets a 404, the list still holds exactly one row, the empty
        // row.
        List<IBaseBean> rows = awaitRows(open(), 1);

        assertTrue(rows.get(0) instanceof ComponentCommentEmptyBean);
    }

    @Test
    public void tappedPraiseMarksTheCommentAndIsSent() throws Exception {
        comments = "{\"status\":1,\"data\":{\"commentCount\":1,\"list\":[" + String.format(COMMENT, "2", "2", "新评") + "]}}";
        RecyclerView list = open();
        CommonCommentBean comment = (CommonCommentBean) awaitRows(list, 2).get(1);
        // Measuring and laying out give the RecyclerView a size, so it binds its view holders.
        // Without this, findViewHolderForAdapterPosition would have no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Position 1 is the comment, because its title occupies position 0.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.comment_praise_content).performClick();

        assertTrue(comment.isIsAgreed());
        // The bean is marked as agreed and its count goes from 3 to 4 right after the click.
        assertEquals(4, comment.getLikeCount());
        RecordedRequest like = null;
        // Takes recorded requests, waiting up to two seconds for each, until the like request
        // appears. Other requests, such as the comment list, are skipped.
        for (RecordedRequest request; (request = server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            if (request.getPath().startsWith("/comment/app/like")) {
                like = request;
                break;
            }
        }
        // The like is sent with uuid=u2 in its body, which is the tapped comment's uuid.
        assertTrue(like.getBody().readUtf8().contains("uuid=u2"));
    }
}
