/*
 * Generated ButterKnife binder: the constructor finds six required views in the inflated dealer
 * layout and stores each, cast to its type, in the activity's fields, and unbind clears them once.
 * No click listeners are set, so unbind has nothing to detach.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Binds the dealer page's views. The annotations give the module's numeric ids; these are their
 * names, the same views that NearDealersWithMapActivity binds (map, list, tip and top bar).
 */
public class CarDealerDetailActivity_ViewBinding<T extends CarDealerDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarDealerDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.carmodel_container, "field 'mContainer'", RelativeLayout.class);
        target.mContentRlv = Utils.findRequiredViewAsType(source, R.id.carmodel_content_rlv, "field 'mContentRlv'", RecyclerView.class);
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.carmodel_map_view, "field 'mMapView'", TextureMapView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.carmodel_tip_view, "field 'mTipView'", TextView.class);
        target.mTopContent = Utils.findRequiredViewAsType(source, R.id.carmodel_top_content, "field 'mTopContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, because target is set to null at the end to mark the binding as
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContainer = null;
        target.mContentRlv = null;
        target.mCoordinatorLayout = null;
        target.mMapView = null;
        target.mTipView = null;
        target.mTopContent = null;

        this.target = null;
    }
}
