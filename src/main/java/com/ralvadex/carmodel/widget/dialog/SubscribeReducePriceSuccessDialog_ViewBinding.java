/*
 * Connects the dialog's layout to its fields and its click handler. The constructor finds each
 * required view under source by id and stores the text and frame views in the target's fields. It
 * also gives six views a debouncing click listener that forwards the tapped view to
 * target.onViewClicked. Those six views are kept here so that unbind can detach their listeners,
 * clear the target's fields and drop the target; unbind works only once, after the constructor.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * Binds the two dealer rows of the dialog; every clickable view goes to onViewClicked, which
 * tells them apart by id.
 */
public class SubscribeReducePriceSuccessDialog_ViewBinding<T extends SubscribeReducePriceSuccessDialog> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected
     * and refused.
     */
    protected T target;

    /**
     * Each of these six references is held only so unbind can detach its click listener; apart
     * from the open text view, the target has no field for them.
     */
    private View tvOpenView;

    private View rlBottomVendView;

    private View rlTopVendView;

    private View tvTopAskPriceView;

    private View tvBottomAskPriceView;

    private View ivCloseView;

    @UiThread
    public SubscribeReducePriceSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another class; the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_dialog_title, "field 'mTvTitle'", TextView.class);
        target.mFlOpen = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_open, "field 'mFlOpen'", FrameLayout.class);
        target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
        target.mTvTopCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_price, "field 'mTvTopCarPrice'", TextView.class);
        target.mTvTopReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_top, "field 'mTvTopReducePrice'", TextView.class);
        target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
        target.mTvBottomCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_price, "field 'mTvBottomCarPrice'", TextView.class);
        target.mTvBottomReducePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_reduce_notify_price_bottom, "field 'mTvBottomReducePrice'", TextView.class);
        // One lookup serves both the field and the click, and castView then checks that same view
        // against TextView.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_open, "field 'mTvOepn' and method 'onViewClicked'");
        target.mTvOepn = Utils.castView(view, R.id.carmodel_tv_open, "field 'mTvOepn'", TextView.class);
        tvOpenView = view;
        // The debouncing listener drops a repeat tap that comes too soon after the first, so a
        // quick double tap calls onViewClicked once; the tapped view is passed on so its id tells
        // the six apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This lookup and the ones after it bind only a click, so their description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.carmodel_rl_bottom_vend, "method 'onViewClicked'");
        rlBottomVendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_rl_top_vend, "method 'onViewClicked'");
        rlTopVendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_top_ask_price, "method 'onViewClicked'");
        tvTopAskPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_bottom_ask_price, "method 'onViewClicked'");
        tvBottomAskPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the target's view fields, then detaches each listener, so no later tap can reach a
     * dialog whose fields are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mFlOpen = null;
        target.mTvTopCarName = null;
        target.mTvTopCarPrice = null;
        target.mTvTopReducePrice = null;
        target.mTvBottomCarName = null;
        target.mTvBottomCarPrice = null;
        target.mTvBottomReducePrice = null;
        target.mTvOepn = null;

        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
        rlBottomVendView.setOnClickListener(null);
        rlBottomVendView = null;
        rlTopVendView.setOnClickListener(null);
        rlTopVendView = null;
        tvTopAskPriceView.setOnClickListener(null);
        tvTopAskPriceView = null;
        tvBottomAskPriceView.setOnClickListener(null);
        tvBottomAskPriceView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        // Nulled last, after every other reference is dropped; this is what makes a repeated call
        // throw at the check above.
        this.target = null;
    }
}
