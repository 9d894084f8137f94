/*
 * ButterKnife binding for RankSalesFragment: the constructor fills the fragment's four view fields
 * from the inflated root, and unbind sets them back to null.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class RankSalesFragment_ViewBinding<T extends RankSalesFragment> implements Unbinder {
    protected T target;

    @UiThread
    public RankSalesFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_sale_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_sale_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mFlListcontent = Utils.findRequiredViewAsType(source, R.id.carmodel_sale_fl_listcontent, "field 'mFlListcontent'", FrameLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mFlListcontent = null;
        target.mTvCount = null;

        this.target = null;
    }
}
