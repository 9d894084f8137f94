/*
 * Runs KoBeiVoiceView's playback against Robolectric's ShadowMediaPlayer. setUp registers a 3000
 * ms clip under URL, and taps on contentLayout move the view through prepare, play, pause and stop
 * as the fake player's events are run on the main looper. idle advances that looper in 50 ms
 * steps. Other tests check the duration label and bubble width, that a tap while offline only
 * shows a toast, and that a player error shows a toast and stops.
 */
package com.ralvadex.funcvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class KoBeiVoiceViewTest {
    /**
     * Never fetched: ShadowMediaPlayer serves it from the MediaInfo registered under the same data
     * source.
     */
    private static final String URL = "http://127.0.0.1/voice/1.mp3";
    private Activity activity;
    private KoBeiVoiceView view;
    private ShadowMediaPlayer.MediaInfo media;

    @Before
    public void setUp() {
        // The playing animation loops; paused frames keep it from running the clock on by itself.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new KoBeiVoiceView(activity);
        activity.setContentView(view);
        // The clip lasts 3000 ms and is ready with no delay.
        media = new ShadowMediaPlayer.MediaInfo(3000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(URL)), media);
    }

    // The player schedules its next event when one has run, so time goes on in small steps.
    private void idle(long millis) {
        // 50 ms per step, so idle(100) is two steps and idle(3500) is seventy.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void tapsPlayPauseResumeAndTheEndStops() {
        // 65 seconds is written as minutes and two-digit seconds: 1'05''.
        view.updateVoice(65, URL);
        idle(100);
        assertEquals("1'05''", view.timeText.getText().toString());

        view.contentLayout.performClick();
        // Right after the tap the view is preparing with the loading view shown. Only after the
        // looper has run does it reach play and hide the loading view.
        assertEquals(KoBeiVoiceView.STATE_PREPARE, view.getCurrentState());
        assertEquals(View.VISIBLE, view.loadingView.getVisibility());
        idle(100);
        assertEquals(KoBeiVoiceView.STATE_PLAY, view.getCurrentState());
        assertTrue(view.isPlaying());
        assertEquals(View.GONE, view.loadingView.getVisibility());

        view.contentLayout.performClick();
        assertEquals(KoBeiVoiceView.STATE_PAUSE, view.getCurrentState());
        assertFalse(view.isPlaying());
        assertEquals(View.VISIBLE, view.pauseView.getVisibility());

        view.contentLayout.performClick();
        assertEquals(KoBeiVoiceView.STATE_PLAY, view.getCurrentState());
        assertTrue(view.isPlaying());

        // 3500 ms runs past the 3000 ms clip, so completion arrives and the view stops.
        idle(3500);
        assertEquals(KoBeiVoiceView.STATE_STOP, view.getCurrentState());
        assertFalse(view.isPlaying());
    }

    @Test
    public void bubbleWidthAndLabelFollowTheClipLength() throws InterruptedException {
        // Expected widths are dp values times the system density, cut to int: 10 s gives 100 dp,
        // 60 s gives 140 dp and 130 s gives 160 dp. Sixty seconds is still written as "60''";
        // minutes appear only above that, as with 130 s giving 2'10''.
        float density = Resources.getSystem().getDisplayMetrics().density;
        view.updateVoice(10, URL);
        assertEquals("10''", view.timeText.getText().toString());
        assertEquals((int) (100 * density), view.contentLayout.getLayoutParams().width);
        view.updateVoice(60, URL);
        assertEquals("60''", view.timeText.getText().toString());
        assertEquals((int) (140 * density), view.contentLayout.getLayoutParams().width);
        view.updateVoice(130, URL);
        assertEquals("2'10''", view.timeText.getText().toString());
        assertEquals((int) (160 * density), view.contentLayout.getLayoutParams().width);
        // The animation file loads on Lottie's own thread, then lands on the main thread.
        for (int i = 0; i < 100 && view.lottieView.getComposition() == null; i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertNotNull(view.lottieView.getComposition());
    }

    @Test
    public void offlineTapOnlyWarns() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the tap counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        view.updateVoice(5, URL);
        view.contentLayout.performClick();
        assertEquals(KoBeiVoiceView.STATE_STOP, view.getCurrentState());
        // The offline tap creates no player, and the view stays stopped.
        assertNull(view.getMediaPlayer());
        assertEquals("网络异常，请稍后再试~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerErrorWarnsAndStops() {
        // Schedules a player error 500 ms into playback; idle(1000) runs past it.
        media.scheduleErrorAtOffset(500, 1, 0);
        view.updateVoice(5, URL);
        view.contentLayout.performClick();
        idle(1000);
        assertEquals(KoBeiVoiceView.STATE_STOP, view.getCurrentState());
        assertEquals(View.GONE, view.loadingView.getVisibility());
        assertEquals("播放失败，请重新尝试~", ShadowToast.getTextOfLatestToast());
    }
}
