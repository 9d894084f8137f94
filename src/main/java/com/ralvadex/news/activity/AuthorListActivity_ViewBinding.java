/*
 * Looks up the root frame, the list and the refresh container of an AuthorListActivity in a source
 * view, and clears them again on unbind. Every lookup is required, so a layout that lacks one of
 * these ids fails inside the constructor. unbind works once: a second call finds target null and
 * throws.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class AuthorListActivity_ViewBinding<T extends AuthorListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AuthorListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The views are released so the finished activity no longer holds them.
        target.mFlRoot = null;
        target.mRecycleView = null;
        target.mSmartContainer = null;

        this.target = null;
    }
}
