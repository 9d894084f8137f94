/*
 * Butter Knife binder that assigns the four required views to the fragment's fields: the root
 * frame, the list, the refresh layout and the count view. unbind sets them back to null.
 * Construction throws if any id is missing from the inflated layout or its view has a different
 * type, and the binder can be unbound only once.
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
import com.ralvadex.news.widget.view.ToastSpokesManView;

public class TabRecommendFragment_ViewBinding<T extends TabRecommendFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TabRecommendFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", FrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", NewsRefreshLayout.class);
        target.mRecommendCountTv = Utils.findRequiredViewAsType(source, R.id.recommendCountTv, "field 'mRecommendCountTv'", ToastSpokesManView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails on a second unbind, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRecommendCountTv = null;

        this.target = null;
    }
}
