/*
 * Attaches three required views from a source view to the home fragment's fields, and detaches
 * them later. The constructor looks up the RecyclerView, the refresh layout and the loading
 * FrameLayout by resource id. unbind sets those fields to null. A second unbind on the same
 * binding throws.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class InteractionQaHomeFragment_ViewBinding<T extends InteractionQaHomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InteractionQaHomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the quoted field if the id is missing or the
        // view has another type.
        target.mQaHomeRv = Utils.findRequiredViewAsType(source, R.id.qa_rv_home, "field 'mQaHomeRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.qa_container_fresh, "field 'mRefreshLayout'", BPRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.qa_rl_home_loading, "field 'mLoadingLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQaHomeRv = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;

        // Clearing target makes a repeated unbind throw instead of quietly running again.
        this.target = null;
    }
}
