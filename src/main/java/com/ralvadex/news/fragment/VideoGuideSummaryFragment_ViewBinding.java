/*
 * Fills the list, refresh layout and empty-state stub fields of VideoGuideSummaryFragment from its
 * inflated layout and clears them on unbind. Each lookup fails with an exception if the view is
 * missing or of another type. The emptyContainer field is not set here; the fragment finds it
 * after the stub inflates.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class VideoGuideSummaryFragment_ViewBinding<T extends VideoGuideSummaryFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VideoGuideSummaryFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different class.
        target.mViewStubScrollEmpty = Utils.findRequiredViewAsType(source, R.id.view_stub_scroll_empty, "field 'mViewStubScrollEmpty'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields drops the fragment's references to the old view tree; hideEmptyView
        // checks the stub field for null.
        target.mRecycleView = null;
        target.mSmartContainer = null;
        target.mViewStubScrollEmpty = null;

        this.target = null;
    }
}
