/*
 * Builds a BpNavigationController from a navigation view and a shadow tab indicator, and ties the
 * indicator to a three-page ViewPager. The first case selects through the controller, pages the
 * pager and clicks a tab item, and checks that each of these moves both sides to the same index
 * while the listener records each selection once. The second case adds a badge to one tab and
 * toggles it, then checks the text colour of a lone text tab that is not selected. There is no
 * @Before method, so each case initialises AppContextHolder with the Robolectric application
 * itself.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.app.Application;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A tab strip driven by a BpNavigationController and tied to a ViewPager: selecting a tab, paging
 * and tapping a tab keep the two in step, and each selection is told once. A tab's badge shows
 * and hides as asked, and a text tab starts in its normal colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BpTabIndicatorTest {

    @Test
    public void tabsAndPagerFollowEachOther() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Three plain pages. Each page's own View is its key, so isViewFromObject compares by
        // identity, and destroyItem removes the same view that instantiateItem added.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        BpNavigationController controller = new BpNavigationController(new BPNavigationView(activity),
                new BPShadowTabIndictor(activity));
        final List<Integer> selected = new ArrayList<>();
        // Appends every index it is told, so the list records both the order of notifications and
        // how many there were.
        controller.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                selected.add(i);
            }
        });
        BpTabIndicator tabs = controller.getTabIndicator();
        tabs.setViewPager(pager);
        // Three names give three tabs, one for each page of the adapter.
        controller.setTabNames("推荐", "新车", "视频");

        // The second call selects a tab that is already selected, and the final list holds a
        // single 1 for it, so a repeat selection is not reported again.
        controller.setSelection(1);
        controller.setSelection(1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getTabView(1).isSelected());
        assertFalse(tabs.getTabView(0).isSelected());

        // Moving the pager directly moves the tab selection to 2 and reports 2.
        pager.setCurrentItem(2);
        assertTrue(tabs.getTabView(2).isSelected());

        // The click goes to the bp_tab_item view inside tab 0, not to the tab itself, and it
        // brings the pager back to page 0.
        tabs.getTabView(0).findViewById(com.ralvadex.ui.R.id.bp_tab_item).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Trace: setSelection(1) twice gives [1], paging to 2 gives [1, 2], and clicking tab 0
        // gives [1, 2, 0].
        assertEquals(Arrays.asList(1, 2, 0), selected);
    }

    @Test
    public void aTabsBadgeShowsAndHidesAsAskedAndATextTabStartsInItsNormalColour() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BpNavigationController controller = new BpNavigationController(new BPNavigationView(activity),
                new BPShadowTabIndictor(activity));
        controller.setTabNames("推荐", "直播");
        BpTabIndicator tabs = controller.getTabIndicator();
        BpNavigationTab live = tabs.getTabView(1);
        // Counted before the badge exists, so the badge is the child appended at index views.
        int views = live.getChildCount();

        tabs.showTabBadge(1);
        assertEquals(views + 1, live.getChildCount());
        View badge = live.getChildAt(views);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The same badge view is then GONE, so hiding keeps it in the tab instead of removing it.
        tabs.hideTabBadge(1);
        assertEquals(View.GONE, badge.getVisibility());

        // Built on its own, outside any controller. Its first child is the TextView whose colour
        // is checked, and 0xFF666666 is an opaque grey in ARGB.
        BpTextTab textTab = new BpTextTab(activity);
        textTab.setTab(0, "全部");
        textTab.setSelected(false);
        assertEquals(0xFF666666, ((TextView) textTab.getChildAt(0)).getCurrentTextColor());
    }
}
