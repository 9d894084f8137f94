/*
 * Binds the dealer map screen's views from a root view into the activity's fields, and hooks four
 * clickable views to the activity's handlers. The constructor does all the lookups and listener
 * wiring at once. unbind reverses it by nulling the target's fields, detaching each listener and
 * then dropping the target. A binding can be cleared only once, and a second unbind throws.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.ralvadex.carmodel.R;

public class NearDealersWithMapActivity_ViewBinding<T extends NearDealersWithMapActivity> implements Unbinder {
    protected T target;
    /**
     * These four views are kept so that unbind can detach their listeners; closeView has no
     * matching field on the target, so it is the only reference to that view.
     */
    private View cityView;
    private View tipView;
    private View masterNameView;
    private View closeView;

    /**
     * Each ButterKnife required lookup throws if its id is missing from source, so the layout must
     * contain every id listed here before the activity can bind.
     */
    @UiThread
    public NearDealersWithMapActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTopContent = Utils.findRequiredViewAsType(source, R.id.carmodel_top_content, "field 'mTopContent'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_title, "field 'mTvTitle'", TextView.class);
        target.mFlCity = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_city, "field 'mFlCity'", FrameLayout.class);
        View view;
        // One lookup serves both the field and the click handler, and the description string names
        // both so that a failure message points at either use.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.carmodel_tv_city, "field 'mTvCity'", TextView.class);
        cityView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been reset, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.carmodel_map_view, "field 'mMapView'", TextureMapView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.carmodel_nsv_dealer, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_content_rlv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tip_view, "field 'mTipView' and method 'onShowDealerList'");
        target.mTipView = Utils.castView(view, R.id.carmodel_tip_view, "field 'mTipView'", TextView.class);
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowDealerList();
            }
        });
        // The master name view goes to the same onViewClicked as the city view, so that handler
        // has to tell the two apart by the id of v.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_master_name, "field 'mTvMasterName' and method 'onViewClicked'");
        target.mTvMasterName = Utils.castView(view, R.id.carmodel_tv_master_name, "field 'mTvMasterName'", TextView.class);
        masterNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_loading_content, "field 'mLlLoadingContent'", LinearLayout.class);
        target.mLlListContent = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_list_content, "field 'mLlListContent'", LinearLayout.class);
        // The close view is bound only for its click, not stored on the target.
        view = Utils.findRequiredView(source, R.id.carmodel_close, "method 'onBackActivity'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // passing without effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopContent = null;
        target.mTvTitle = null;
        target.mFlCity = null;
        target.mTvCity = null;
        target.mMapView = null;
        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mTipView = null;
        target.mTvMasterName = null;
        target.mLlLoadingContent = null;
        target.mLlListContent = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into an activity whose fields are now null.
        cityView.setOnClickListener(null);
        cityView = null;
        tipView.setOnClickListener(null);
        tipView = null;
        masterNameView.setOnClickListener(null);
        masterNameView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
