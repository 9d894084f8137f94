/*
 * Checks under Robolectric where BPBaseActivity places content set through setContentView. The
 * application is handed to AppContextHolder before the page is built. Layout has to run before the
 * bar's position and the content's position can be compared.
 */
package com.ralvadex.libcommon;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BPBaseActivity hosts a page's content in its base layout, with the title bar above it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BPBaseActivityTest {

    @Test
    public void contentIsHostedBelowTheTitleBar() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BPBaseActivity page = Robolectric.buildActivity(BPBaseActivity.class).setup().get();
        TextView content = new TextView(page);
        page.setContentView(content);
        TitleBar bar = page.titleStyle();
        // A second call keeps the first bar.
        assertSame(bar, page.titleStyle());
        // Idling the main looper runs the pending layout pass. Without it every height and
        // position would still be zero, and the last two checks would prove nothing.
        shadowOf(getMainLooper()).idle();

        View container = (View) content.getParent();
        View barView = page.findViewById(R.id.ui_title_bar);
        // Both the content's container and the title bar are direct children of getRootView, so
        // the content is not nested inside the bar.
        assertSame(page.getRootView(), container.getParent());
        assertSame(page.getRootView(), barView.getParent());
        assertTrue(barView.getHeight() > 0);
        // The container's top equals the bar's bottom, so the content sits directly below the bar
        // without overlapping it.
        assertEquals(barView.getBottom(), container.getTop());
    }
}
