/*
 * Hosts the series video list and the personal video list in one plain AppCompatActivity and
 * checks what they show for the server's answers. It also checks that a personal video bean
 * survives an Intent round trip through a Parcel. The dispatcher returns two videos only for the
 * series list path with serialId=2370 and an empty list for any other request, which is how the
 * personal list reaches its empty state. show() adds a fragment and drains the main looper until a
 * visible TextView with the given text appears, failing after five seconds.
 */
package com.ralvadex.shortvideo;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.fragment.InteractionPersonalFragment;
import com.ralvadex.shortvideo.fragment.ShortVideoListFragment;
import com.ralvadex.shortvideo.model.InteractionPersonalBean;
import com.ralvadex.shortvideo.model.InteractionPersonalShareBean;
import com.ralvadex.shortvideo.model.InteractionPersonalUserBean;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video lists of a car series and of a user, on the local server's videos: a tap opens the
 * detail page on the series' list, and a user without videos gets the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoListsTest {
    private MockWebServer server;
    /**
     * Built in setUp; both fragment tests add to its content view, and its shadow records the
     * activity a tap starts.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        new ShortVideoBundle().bind(app, false);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Path and serialId must both match; any other serial or path falls through to the
                // empty list below.
                if (request.getPath().startsWith("/app-video/api/v1/video/small/get_serial_small_video_list")
                        && request.getPath().contains("serialId=2370")) {
                    return new MockResponse().setBody("{\"status\":1,\"data\":{\"list\":[{\"id\":31,\"title\":\"后排空间实测\"},"
                            + "{\"id\":32,\"title\":\"油耗实测\"}]}}");
                }
                return new MockResponse().setBody("{\"status\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        System.setProperty(LocalServerInterceptor.PROPERTY, server.url("/").toString());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set on the already created activity, so the fragment views inflated later
        // use it.
        host.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LocalServerInterceptor.PROPERTY);
        server.shutdown();
    }

    /**
     * commitNow attaches the fragment at once; the polling then waits for data loaded in the
     * background to reach the screen.
     */
    private View show(Fragment fragment, String text) throws InterruptedException {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        long end = System.currentTimeMillis() + 5000;
        View found = null;
        while (found == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            found = find(fragment.getView(), text);
        }
        assertNotNull("shows " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        // Only shown views count, so a matching label inside a hidden empty state or container is
        // skipped and the search goes on.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void seriesVideosOpenTheDetailPageOnTheSeriesList() throws Exception {
        // Serial 2370 is the one the dispatcher answers with two videos.
        ShortVideoListFragment fragment = ShortVideoListFragment.newInstance("2370", false);
        View second = show(fragment, "油耗实测");

        RecyclerView list = fragment.getView().findViewById(R.id.rl_id);
        // findContainingItemView climbs from the title to its row, which is clicked as a user tap
        // would be.
        list.findContainingItemView(second).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ShortVideoDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tapped position and the whole list are read back from the VideoDetailHelper
        // singleton: position 1 is the second row, and element 0 is the first video of the list.
        VideoDetailHelper helper = VideoDetailHelper.getInstance();
        assertEquals(1, helper.getPosition());
        assertEquals("后排空间实测", helper.getVideos().get(0).getTitle());
        // The detail page's later pages come from the same series.
        assertEquals("2370", helper.getExtraInfo());
        assertTrue(helper.isUserFavoriteType());
    }

    @Test
    public void aUserWithoutVideosGetsTheEmptyState() throws Exception {
        // User 77 falls through to the dispatcher's empty list, so the empty-state label must
        // become visible.
        show(InteractionPersonalFragment.newInstance("77"), "暂无数据");
    }

    @Test
    public void aPersonalVideoWithItsUsersShareDataPassesAsAnExtra() {
        InteractionPersonalBean video = new InteractionPersonalBean();
        video.user = new InteractionPersonalUserBean();
        video.user.shareData = new InteractionPersonalShareBean();
        video.user.shareData.title = "我的主页";
        // Writes the intent to a Parcel and reads it back from position 0, so the extra is really
        // serialized. The whole bean graph, user and share data included, must be Serializable, or
        // writeToParcel throws.
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("video", video).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent passed = Intent.CREATOR.createFromParcel(parcel);
        assertEquals("我的主页", ((InteractionPersonalBean) passed.getSerializableExtra("video")).user.shareData.title);
    }
}
