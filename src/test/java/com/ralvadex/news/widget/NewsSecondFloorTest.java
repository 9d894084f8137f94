package com.ralvadex.news.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab's second floor: a long pull on the tab's refresh layout opens the floor over the
 * whole page, a shorter one only refreshes, and the tab's check can keep the floor shut.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSecondFloorTest {

    private SmartRefreshLayout layout;
    private TwoLevelHeader header;
    private final AtomicInteger refreshes = new AtomicInteger();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        root.addView(layout, new FrameLayout.LayoutParams(1080, 1920));
        header = new TwoLevelHeader(activity);
        layout.setRefreshHeader(header);
        // As NewsIndexFragment sets it up.
        header.setTwoLevelRate(1.3f);
        layout.setOnRefreshListener(refreshLayout -> refreshes.incrementAndGet());
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1920);
    }

    /**
     * Drags a finger down by distance px and lets go, then lets the animations end.
     */
    private void pull(int distance) {
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 100; y <= 100 + distance; y += 10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 500, 100 + distance, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aLongPullOpensTheSecondFloorAndFinishingClosesIt() {
        pull(400);
        assertEquals(RefreshState.TwoLevel, layout.getState());
        assertEquals(0, refreshes.get());

        header.finishTwoLevel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, layout.getState());
    }

    @Test
    public void aShorterPullRefreshesAndTheTabsCheckCanKeepTheFloorShut() {
        // 80 px of header at 0.5 px per px of finger: 200 px pull the header 100 px, between the
        // refresh rate (1) and the floor's rate (1.3).
        pull(200);
        assertEquals(RefreshState.Refreshing, layout.getState());
        assertEquals(1, refreshes.get());
        layout.finishRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        header.setTwoLevelListener(refreshLayout -> false);
        pull(400);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(1, refreshes.get());
    }
}
