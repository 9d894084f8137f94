/*
 * Connects a NewsIndexFragment to its inflated layout. The constructor finds each view by ID in
 * source and stores it in the matching field of target. It also wires four views to
 * target.onViewClicked through debouncing listeners. Those clickable views are kept here as well,
 * because unbind must detach their listeners. A binding is used once: construct it after the
 * layout exists and call unbind once when the views go away, since a second unbind throws.
 */
package com.ralvadex.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.MarqueeView;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.ptr.YcNewsClassicsHeader;
import com.ralvadex.news.widget.TwoLevelHeader;
import com.ralvadex.news.widget.comm.NewsViewPager;
import com.ralvadex.news.widget.view.LoginEntrySpokesmanView;
import com.ralvadex.news.widget.view.PublishBtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsIndexFragment_ViewBinding<T extends NewsIndexFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the same holds for the three view fields
     * below.
     */
    private View adDesktopView;

    private View sortButtonView;

    private View scanView;

    private View adDesktopCloseView;

    /**
     * A required ID missing from source, or a view of a different class, makes the lookup throw,
     * with the quoted text naming the field or method that failed. The layout and the fragment's
     * field types must therefore match.
     */
    @UiThread
    public NewsIndexFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: looked up untyped, stored into its field through
        // castView, then given a listener.
        View view;
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mRootLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.indexAppBarLayout, "field 'mAppbarLayout'", AppBarLayout.class);
        target.mNewsViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mNewsViewPager'", NewsViewPager.class);
        view = Utils.findRequiredView(source, R.id.adDesktopIv, "field 'mAdDesktopIv' and method 'onViewClicked'");
        target.mAdDesktopIv = Utils.castView(view, R.id.adDesktopIv, "field 'mAdDesktopIv'", ImageView.class);
        adDesktopView = view;
        // The debouncing listener ignores a click that follows too closely on an earlier one, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, so onViewClicked must branch on the ID
                // of v.
                target.onViewClicked(v);
            }
        });
        target.mIndexBallLayout = Utils.findRequiredViewAsType(source, R.id.home_ball_ll, "field 'mIndexBallLayout'", LinearLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.indexSearchView, "field 'mSearchView'", RelativeLayout.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.news_search_text, "field 'mMarqueeView'", MarqueeView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tab_layout, "field 'mTabLayout'", BpTabIndicator.class);
        view = Utils.findRequiredView(source, R.id.sortButtonLayout, "field 'mSortLayout' and method 'onViewClicked'");
        target.mSortLayout = Utils.castView(view, R.id.sortButtonLayout, "field 'mSortLayout'", LinearLayout.class);
        sortButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTwoLevelHeader = Utils.findRequiredViewAsType(source, R.id.twoLevelHeader, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.twoLevelRefresh, "field 'mRefreshHeader'", YcNewsClassicsHeader.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.indexSearchLayout, "field 'mSearchLayout'", LinearLayout.class);
        target.mRedPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_red_payment_time, "field 'mRedPaymentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.indexScanIv, "field 'mScanIv' and method 'onViewClicked'");
        target.mScanIv = Utils.castView(view, R.id.indexScanIv, "field 'mScanIv'", ImageView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSortIcon = Utils.findRequiredViewAsType(source, R.id.news_sort_icon, "field 'mSortIcon'", ImageView.class);
        target.mSortBg = Utils.findRequiredViewAsType(source, R.id.news_sort_bg, "field 'mSortBg'", ImageView.class);
        target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.news_search_left, "field 'mSearchIcon'", ImageView.class);
        target.mLoginSpokesmanView = Utils.findRequiredViewAsType(source, R.id.login_entry_spokesman, "field 'mLoginSpokesmanView'", LoginEntrySpokesmanView.class);
        target.mPublishBtView = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mPublishBtView'", PublishBtView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.news_coordlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // The close icon gets a click handler but no fragment field, so only this binding holds a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.adDesktopCloseIv, "method 'onViewClicked'");
        adDesktopCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super, or the field and listener clearing below is
     * skipped.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field so the fragment stops holding views from a layout that is going
        // away.
        target.mRootLayout = null;
        target.mRefreshLayout = null;
        target.mAppbarLayout = null;
        target.mNewsViewPager = null;
        target.mAdDesktopIv = null;
        target.mIndexBallLayout = null;
        target.mSearchView = null;
        target.mMarqueeView = null;
        target.mTabLayout = null;
        target.mSortLayout = null;
        target.mTwoLevelHeader = null;
        target.mRefreshHeader = null;
        target.mSearchLayout = null;
        target.mRedPaymentTime = null;
        target.mScanIv = null;
        target.mSortIcon = null;
        target.mSortBg = null;
        target.mSearchIcon = null;
        target.mLoginSpokesmanView = null;
        target.mPublishBtView = null;
        target.mCoordinatorLayout = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment reachable; nulling the field then releases the view.
        adDesktopView.setOnClickListener(null);
        adDesktopView = null;
        sortButtonView.setOnClickListener(null);
        sortButtonView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        adDesktopCloseView.setOnClickListener(null);
        adDesktopCloseView = null;

        this.target = null;
    }
}
