/*
 * Connects the activity's three view fields to views in a source view by id and type, and clears
 * them again. The constructor looks each one up as a required view, so a missing or wrongly typed
 * view makes it throw. unbind nulls the fields and then the target, so a second unbind throws
 * IllegalStateException.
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

public class RecommendUserActivity_ViewBinding<T extends RecommendUserActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RecommendUserActivity_ViewBinding(T target, View source) {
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

        target.mFlRoot = null;
        target.mRecycleView = null;
        target.mSmartContainer = null;

        // Clearing target last is what lets the null check above detect repeated unbinds.
        this.target = null;
    }
}
