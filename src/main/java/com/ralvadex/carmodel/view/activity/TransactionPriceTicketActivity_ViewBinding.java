/*
 * Binds the view fields of TransactionPriceTicketActivity to views in its layout and routes clicks
 * and checkbox changes to the activity's onViewClick and onCheckedChanged. Views that carry
 * listeners are also kept in private fields. This lets unbind detach those listeners after it
 * clears the activity's fields. The constructor must run before any field is used, and unbind may
 * run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class TransactionPriceTicketActivity_ViewBinding<T extends TransactionPriceTicketActivity> implements Unbinder {
    protected T target;

    /**
     * These views hold listeners. addView and askPriceView have no matching activity field, so
     * these private fields are the only way to reach them on unbind.
     */
    private View cbOrderView;

    private View areaView;

    private View carModelView;

    private View addView;

    private View askPriceView;

    @UiThread
    public TransactionPriceTicketActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLoadingFl = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_load, "field 'mLoadingFl'", ViewGroup.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_tp_bl_refresh, "field 'mRefreshView'", BPRefreshLayout.class);
        target.mTpModelRv = Utils.findRequiredViewAsType(source, R.id.carmodel_rv_tp_model, "field 'mTpModelRv'", RecyclerView.class);
        // view is reused for each lookup that needs a listener. The description string names both
        // the field and the method so a lookup failure is easy to trace.
        View view;
        view = Utils.findRequiredView(source, R.id.carmodel_cb_order, "field 'mCbOrder' and method 'onCheckedChanged'");
        // castView checks that the found view is a CheckBox before assigning it.
        target.mCbOrder = Utils.castView(view, R.id.carmodel_cb_order, "field 'mCbOrder'", CheckBox.class);
        cbOrderView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Passes the button and its new checked state through unchanged.
                target.onCheckedChanged(buttonView, isChecked);
            }
        });
        target.mOrderCl = Utils.findRequiredViewAsType(source, R.id.carmodel_cl_choice, "field 'mOrderCl'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.carmodel_tv_area, "field 'mAreaTv' and method 'onViewClick'");
        target.mAreaTv = Utils.castView(view, R.id.carmodel_tv_area, "field 'mAreaTv'", TextView.class);
        areaView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has just handled,
        // so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click targets share onViewClick, which tells them apart by the View it
                // receives, for example by its id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_car_model, "field 'mCarModelTv' and method 'onViewClick'");
        target.mCarModelTv = Utils.castView(view, R.id.carmodel_tv_car_model, "field 'mCarModelTv'", TextView.class);
        carModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
        target.mLlXundijia = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_xundijia, "field 'mLlXundijia'", LinearLayout.class);
        target.mTvBottomDesc = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_desc, "field 'mTvBottomDesc'", TextView.class);
        // This view and the ask-price view are looked up only for their click handlers and are not
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.carmodel_iv_tp_add, "method 'onViewClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_ask_price, "method 'onViewClick'");
        askPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because target is cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Activity fields are cleared first. Then each saved view's listener is removed, so the
        // views no longer hold references to target.
        target.mLoadingFl = null;
        target.mRefreshView = null;
        target.mTpModelRv = null;
        target.mCbOrder = null;
        target.mOrderCl = null;
        target.mAreaTv = null;
        target.mCarModelTv = null;
        target.mTvBottomPrice = null;
        target.mLlXundijia = null;
        target.mTvBottomDesc = null;

        ((CompoundButton) cbOrderView).setOnCheckedChangeListener(null);
        cbOrderView = null;

        areaView.setOnClickListener(null);
        areaView = null;

        carModelView.setOnClickListener(null);
        carModelView = null;

        addView.setOnClickListener(null);
        addView = null;

        askPriceView.setOnClickListener(null);
        askPriceView = null;

        // Clearing target last arms the already-cleared check for any later call.
        this.target = null;
    }
}
