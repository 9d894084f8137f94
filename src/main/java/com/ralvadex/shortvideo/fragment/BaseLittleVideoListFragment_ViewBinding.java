/*
 * Generated ButterKnife binding that looks up the loading view and refresh layout in the
 * fragment's inflated view, stores them in its fields, and clears them on unbind.
 */
package com.ralvadex.shortvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.R;

public class BaseLittleVideoListFragment_ViewBinding<T extends BaseLittleVideoListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseLittleVideoListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_loading_view, "field 'loadingView'", NestedScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loadingView = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
