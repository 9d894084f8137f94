/*
 * Binds views from the inflated layout into a ProgramDetailActivity's fields and routes clicks on
 * the back and share icons to its onViewClicked. The constructor does all lookups at once, and
 * unbind reverses them by nulling the fields, detaching both listeners and dropping the target.
 * The constructor has to run before the activity touches any bound field, and unbind may run only
 * once, because a second call throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.ProgramHeadView;

public class ProgramDetailActivity_ViewBinding<T extends ProgramDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach the back icon and remove its listener after target.mBackView
     * has been nulled.
     */
    private View ivBackView;

    private View ivShareView;

    @UiThread
    public ProgramDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong class; the
        // quoted text only names the field in that error.
        target.mColumHead = Utils.findRequiredViewAsType(source, R.id.home_page_view, "field 'mColumHead'", ProgramHeadView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        View view;
        // Fetched as a plain View first so the same reference can receive the listener and be
        // stored; castView then checks the ImageView type for the field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackView' and method 'onViewClicked'");
        target.mBackView = Utils.castView(view, R.id.iv_back, "field 'mBackView'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Share reuses onViewClicked, so that method has to tell the two icons apart from the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareView' and method 'onViewClicked'");
        target.mShareView = Utils.castView(view, R.id.iv_share, "field 'mShareView'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mTitleLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_title_bg, "field 'mTitleLayoutBg'", FrameLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLayout'", LinearLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second call fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mColumHead = null;
        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mAppbarLayout = null;
        target.mBackView = null;
        target.mShareView = null;
        target.mTitleView = null;
        target.mTitleLayoutBg = null;
        target.mLayout = null;
        target.mToolBar = null;

        // The listeners hold the target, so they are removed from the kept views even though the
        // activity's own fields are already null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        this.target = null;
    }
}
