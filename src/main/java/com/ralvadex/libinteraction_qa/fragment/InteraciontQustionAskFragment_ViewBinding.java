/*
 * Looks up the fragment's list, refresh layout and loading view by id when the view is created.
 * unbind sets them to null, so the fragment holds no views after that.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

/**
 * Fills the fragment's view fields from the inflated layout and clears them again in unbind.
 */
public class InteraciontQustionAskFragment_ViewBinding<T extends InteraciontQustionAskFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InteraciontQustionAskFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view has a different
        // type, so a layout change fails here at once.
        target.mRlAsk = Utils.findRequiredViewAsType(source, R.id.rl_ask, "field 'mRlAsk'", RecyclerView.class);
        target.mYcRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bp_refresh, "field 'mYcRefreshLayout'", BPRefreshLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_qa_loading_view, "field 'loadingView'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlAsk = null;
        target.mYcRefreshLayout = null;
        target.loadingView = null;

        this.target = null;
    }
}
