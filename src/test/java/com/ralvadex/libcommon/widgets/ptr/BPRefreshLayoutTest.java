/*
 * Drives a BPRefreshLayout inside a Robolectric activity with synthetic touch events, idling the
 * main looper after each release. A short drag that is released must not refresh, and the header
 * then shows its pull-down text. A long drag switches the header to its release text, the release
 * starts exactly one refresh, and finishRefresh shows the completion text. Each expected string is
 * read from the static fields of YcNewsClassicsHeader.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.ui.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pull to refresh with the app's header: a short pull springs back, a long one refreshes, and the
 * header tells each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BPRefreshLayoutTest {
    private BPRefreshLayout layout;

    @Test
    public void longPullRefreshesAndHeaderFollows() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new BPRefreshLayout(activity);
        // A content child of MATCH_PARENT by MATCH_PARENT (-1, -1) is added before init(). The
        // layout becomes the activity's content before any touch is sent.
        layout.addView(new FrameLayout(activity), new ViewGroup.LayoutParams(-1, -1));
        layout.init();
        activity.setContentView(layout);
        // A one-element array lets the anonymous listener raise a count that the test can read.
        final int[] refreshes = new int[1];
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshes[0]++;
            }
        });
        // Runs the work posted to the main looper before the title view is looked up.
        shadowOf(getMainLooper()).idle();
        TextView title = layout.findViewById(R.id.ui_refresh_title);

        // Only 50 pixels down (100 to 150) and then released, which is too short to refresh.
        drag(100, 150, true);
        assertEquals(0, refreshes[0]);
        assertEquals(YcNewsClassicsHeader.pullDownText, title.getText().toString());

        // 600 pixels down without a release, so the header can be checked between the drag and the
        // release.
        drag(100, 700, false);
        assertEquals(YcNewsClassicsHeader.releaseToRefreshText, title.getText().toString());
        release(700);
        assertEquals(1, refreshes[0]);
        assertEquals(YcNewsClassicsHeader.refreshingText, title.getText().toString());

        layout.finishRefresh();
        assertEquals(YcNewsClassicsHeader.refreshCompleteText, title.getText().toString());
    }

    /**
     * Sends one DOWN at from, then ten MOVE events in equal steps 10 ms apart, all at x 100. For
     * example, 100 to 700 gives y values of 160, 220 and so on up to 700.
     */
    private void drag(float from, float to, boolean release) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        if (release) {
            release(to);
        }
    }

    /**
     * UP at y, then the main looper is idled so the work the release posts runs before anything is
     * asserted.
     */
    private void release(float y) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(getMainLooper()).idle();
    }
}
