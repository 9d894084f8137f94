/*
 * Fills the fragment's four view fields from the inflated layout by id, failing at bind time if a
 * view is missing or of the wrong type, and clears them again on unbind.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

/**
 * @description: 安全碰撞排行榜
 **/
public class RankSafetyFragment_ViewBinding<T extends RankSafetyFragment> implements Unbinder {
    /**
     * Null after unbind; this is what detects a second unbind.
     */
    protected T target;

    @UiThread
    public RankSafetyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, so a
        // layout change surfaces when the view is bound.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_safety_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mBPRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_safety_container_smart, "field 'mBPRefreshLayout'", BPRefreshLayout.class);
        target.mFlListcontent = Utils.findRequiredViewAsType(source, R.id.carmodel_safety_fl_listcontent, "field 'mFlListcontent'", LinearLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mBPRefreshLayout = null;
        target.mFlListcontent = null;
        target.mTvCount = null;

        this.target = null;
    }
}
