/*
 * Binds the four view fields of a TabCommonFragment to views found by id in the inflated layout,
 * and clears them again on unbind, following the Butter Knife Unbinder contract.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.RecommendCountView;

public class TabCommonFragment_ViewBinding<T extends TabCommonFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabCommonFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required. findRequiredViewAsType throws when the id is missing or the
        // view has a different type.
        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", NewsRefreshLayout.class);
        target.mCountView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'mCountView'", RecommendCountView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlRoot = null;
        target.mRecycleView = null;
        target.mSmartContainer = null;
        target.mCountView = null;

        this.target = null;
    }
}
