/*
 * Butter Knife binder that finds the three required views in the inflated layout and assigns them
 * to the fragment's fields, then sets them to null again on unbind. findRequiredViewAsType throws
 * if an id is missing or the view has a different type, so the layout must contain all three.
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

public class TabNewListAutoShowFragment_ViewBinding<T extends TabNewListAutoShowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabNewListAutoShowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.autoshowRootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.newAutoshowRefreshLayout, "field 'mRefreshLayout'", NewsRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newAutoshowRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binder fails here, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        this.target = null;
    }
}
