/*
 * Binds the recycler view, the refresh layout and the content container of a MarKetNewCarFragment
 * by id when constructed, and releases them on unbind. A missing id or a view of the wrong type
 * makes findRequiredViewAsType fail. unbind sets the fields and the stored target to null; the
 * fragment's callbacks test the refresh-layout field for null, and a second unbind throws
 * IllegalStateException.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class MarKetNewCarFragment_ViewBinding<T extends MarKetNewCarFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MarKetNewCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.carmdoel_ll_content, "field 'mLLContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mLLContent = null;

        this.target = null;
    }
}
