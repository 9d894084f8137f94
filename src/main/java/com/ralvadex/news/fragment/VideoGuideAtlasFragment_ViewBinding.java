/*
 * Fills the three view fields of VideoGuideAtlasFragment from its inflated layout and clears them
 * again on unbind. Each lookup fails with an exception if the view is missing or of another type.
 * The fields stay null until the constructor runs, and unbind may run only once.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class VideoGuideAtlasFragment_ViewBinding<T extends VideoGuideAtlasFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VideoGuideAtlasFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different class.
        target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mSmartContainer = Utils.findRequiredViewAsType(source, R.id.smart_container, "field 'mSmartContainer'", BPRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields drops the fragment's references to the old view tree.
        target.mFlRoot = null;
        target.mRecycleView = null;
        target.mSmartContainer = null;

        this.target = null;
    }
}
