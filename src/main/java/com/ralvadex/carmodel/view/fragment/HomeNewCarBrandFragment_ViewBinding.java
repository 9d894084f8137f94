/*
 * Binds the five view fields of HomeNewCarBrandFragment from its root view by resource id. Each
 * lookup is required and type-checked, and unbind clears the same fields again.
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
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class HomeNewCarBrandFragment_ViewBinding<T extends HomeNewCarBrandFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeNewCarBrandFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.carmodel_newcar_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mQuickindex = Utils.findRequiredViewAsType(source, R.id.carmodel_newcar_quickindex, "field 'mQuickindex'", QuickIndexBar.class);
        target.mTvFloatTip = Utils.findRequiredViewAsType(source, R.id.carmodel_newcar_tv_float_tip, "field 'mTvFloatTip'", TextView.class);
        target.mMainContent = Utils.findRequiredViewAsType(source, R.id.carmodel_newcar_main_content, "field 'mMainContent'", FrameLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_container_smart, "field 'mRefreshView'", BPRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException, because the first one sets target to null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerview = null;
        target.mQuickindex = null;
        target.mTvFloatTip = null;
        target.mMainContent = null;
        target.mRefreshView = null;

        this.target = null;
    }
}
