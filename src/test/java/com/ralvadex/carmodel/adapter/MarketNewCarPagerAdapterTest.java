/*
 * Drives MarketNewCarPagerAdapter inside a real ViewPager under Robolectric, with one plain Page
 * and one LazyPage as its two fragments. The pager is measured and laid out by hand and the main
 * looper drained, so the adapter's fragment transactions run before isAdded is checked. The
 * current item then moves to the lazy page, and the same drain shows that page added and holding
 * the user-visible hint.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The pages of the new-cars-on-the-market screen: a page that is a lazy item joins the pager only
 * once it is the page shown, the others as soon as the pager lays them out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketNewCarPagerAdapterTest {

    /**
     * Smallest fragment the adapter accepts: no presenter, no request handling, and a bare
     * TextView as its view, so adding it needs no layout resource.
     */
    public static class Page extends BaseCarModelFragment<BasePresenter> {
        @Override
        public BasePresenter createPresenter() {
            return null;
        }

        @Override
        public boolean canReceive() {
            return false;
        }

        @Override
        public void onRequestStart(String tag) {
        }

        @Override
        public void onRequestSuccess(String tag, Object bean) {
        }

        @Override
        public void onRequestFail(String tag, Throwable msg) {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }
    }

    /**
     * Differs from Page only by the LazyItem marker, so any difference in when the two are added
     * comes from that interface.
     */
    public static class LazyPage extends Page implements LazyFragmentPagerAdapter.LazyItem {
    }

    @Test
    public void aLazyPageJoinsOnlyWhenShown() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        // A pager built in code has no id, and fragment pages are placed into their container by
        // view id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page first = new Page();
        LazyPage second = new LazyPage();
        pager.setAdapter(new MarketNewCarPagerAdapter(activity.getSupportFragmentManager(),
                new ArrayList<BaseCarModelFragment>(Arrays.asList(first, second))));
        // The pager creates its pages while measuring and laying out, and a view set in a test
        // activity gets no such pass by itself.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        // Committed fragment transactions run later on the main looper; idling it executes them
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(first.isAdded());
        assertFalse(second.isAdded());

        // false skips the scroll animation so the page changes at once.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(second.isAdded());
        assertTrue(second.getUserVisibleHint());
        assertFalse(first.getUserVisibleHint());
    }
}
