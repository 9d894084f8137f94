/*
 * Opens the detail activity the way other modules do, through the router, then checks the request
 * it makes, the network-dependent start of playback and the save progress dialog. setUp queues a
 * single response holding videos 21 and 22, so each test takes one request and inspects what it
 * asked for. openSecondOfTwo calls the startVideoDetail service with selectPos 1, picks up the
 * intent it started on the application, builds the activity from that intent and polls until row 1
 * has a view. The mobile-data test sets no network, while the Wi-Fi test installs a connected
 * Wi-Fi network on the ConnectivityManager shadow before opening.
 */
package com.ralvadex.shortvideo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageOptions;
import com.drarono.router.Router;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.net.LocalServerInterceptor;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.fragment.DownProgressFragment;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video detail page as other modules open it through the short-video service: the videos of
 * the given ids from the local server, played at once on Wi-Fi and only after asking on mobile data;
 * and its saving dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoDetailTest {
    private MockWebServer server;
    /**
     * Serves as the context passed to the service and as the source of the started intent on its
     * shadow.
     */
    private Application app;
    private ActivityController<ShortVideoDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.setApplication(app);
        AppContextHolder.init(app);
        ImageLoaderFacade.init(app, new ImageOptions.ImageOptionsBuilder().build());
        Router.init(app);
        new ShortVideoBundle().bind(app, false);
        server = new MockWebServer();
        // One queued answer, consumed by the single detail request each test makes: two videos
        // with play URLs, in the order of the ids asked for.
        server.enqueue(new MockResponse().setBody("{\"status\":1,\"data\":[{\"id\":21,\"title\":\"雨夜高速\",\"userName\":\"老张\","
                + "\"videoUrl\":\"http://video.example/21.mp4\"},{\"id\":22,\"title\":\"山间弯道\",\"videoUrl\":\"http://video.example/22.mp4\"}]}"));
        server.start();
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

    private ShortVideoView openSecondOfTwo() throws Exception {
        // selectPos 1 picks the second of the two ids; the other parameters are passed as the
        // service takes them, coverImage empty.
        Router.callMethod().setServicePath("ralvadex://draronoApp/shortVideo.core").setMethodValue("startVideoDetail")
                .addMethodParams("context", app).addMethodParams("page", 3).addMethodParams("from", "5")
                .addMethodParams("selectPos", 1).addMethodParams("videoIds", new long[]{21, 22})
                .addMethodParams("coverImage", "").addMethodParams("videoType", 0).execute();
        // The service starts the activity on the application; Robolectric records the intent
        // rather than launching it, so the test builds the activity from that intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortVideoDetailActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(ShortVideoDetailActivity.class, started).setup();
        // takeRequest blocks until the detail request arrives; the comma joining the ids is
        // URL-encoded, so 21,22 shows up as 21%2C22.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/provider-video-cloud/video/getalldetails")
                && request.getPath().contains("videoIds=21%2C22"));
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 5000;
        View item = null;
        while (item == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            // The layout manager may not be attached yet, hence the null check; the loop ends once
            // row 1, the chosen video, has a view.
            item = list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(1);
        }
        assertNotNull("the chosen video is shown", item);
        // One more drain so work posted while row 1 was bound runs before the video view is
        // returned.
        ShadowLooper.idleMainLooper();
        return item.findViewById(R.id.video_view);
    }

    @Test
    public void onMobileDataTheChosenVideoWaitsUntilTheUserGoesOn() throws Exception {
        ShortVideoView video = openSecondOfTwo();

        // The description shows the title of id 22, proving selectPos 1 chose the second video.
        assertEquals("山间弯道", ((TextView) video.findViewById(R.id.tv_desc)).getText().toString());
        View goOn = video.findViewById(R.id.tv_continue_play);
        // The continue view exists only while the mobile-data tip is up; after the click the
        // lookup must return null and playback must have started.
        assertNotNull("the mobile data tip is shown", goOn);
        assertFalse(video.isPlaying());
        goOn.performClick();
        assertTrue(video.isPlaying());
        assertEquals(null, video.findViewById(R.id.tv_continue_play));
    }

    @Test
    public void theRouteOpensTheDetailOnItsVideoId() throws Exception {
        Router.buildWithUri("ralvadex.yicheapp://shortvideo/shortvideodetail?videoId=21").go(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(ShortVideoDetailActivity.class, started).setup();

        RecordedRequest request = server.takeRequest();
        // The id must form the whole parameter value, followed by & or the end of the path, so a
        // value such as 210 or 21%2C22 would not pass.
        assertTrue(request.getPath(), request.getPath().contains("videoIds=21&") || request.getPath().endsWith("videoIds=21"));
    }

    @Test
    public void saveDialogShowsSavingThenTheOutcome() throws Exception {
        openSecondOfTwo();
        // executePendingTransactions makes show() take effect at once, so getView() is not null on
        // the next line.
        DownProgressFragment dialog = DownProgressFragment.newInstance();
        dialog.show(controller.get().getSupportFragmentManager(), "save");
        controller.get().getSupportFragmentManager().executePendingTransactions();
        View content = dialog.getView();

        // The second argument selects the state: 0 is saving, with the bar at the given progress
        // and the icon hidden; 1 is success, with the bar hidden; 2 is failure.
        dialog.updateProgress(40, 0);
        assertEquals(40, ((ProgressBar) content.findViewById(R.id.interaction_down_pb)).getProgress());
        assertEquals("正在保存...", ((TextView) content.findViewById(R.id.interaction_down_state_tv)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.interaction_down_iv).getVisibility());
        dialog.updateProgress(100, 1);
        assertEquals("保存成功", ((TextView) content.findViewById(R.id.interaction_down_state_tv)).getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.interaction_down_pb).getVisibility());
        dialog.updateProgress(0, 2);
        assertEquals("保存失败", ((TextView) content.findViewById(R.id.interaction_down_state_tv)).getText().toString());
    }

    @Test
    public void onWifiTheChosenVideoPlaysAtOnce() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the active network to a connected Wi-Fi network before the activity is built, so
        // the chosen video should start without the tip.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ShortVideoView video = openSecondOfTwo();

        assertTrue(video.isPlaying());
        assertEquals(null, video.findViewById(R.id.tv_continue_play));
    }
}
