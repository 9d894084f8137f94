/*
 * Binds the fragment's root frame, refresh layout and recycler view by id from the inflated source
 * view, failing if a view is absent or has the wrong type. unbind then nulls those fields and
 * drops the target.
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

public class TabNewAutoShowListFragment_ViewBinding<T extends TabNewAutoShowListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabNewAutoShowListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.autoshowRootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newAutoshowRefreshLayout, "field 'mRefreshLayout'", NewsRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newAutoshowRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
