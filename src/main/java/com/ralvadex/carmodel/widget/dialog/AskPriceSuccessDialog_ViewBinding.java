/*
 * Connects an AskPriceSuccessDialog's annotated fields and its click handler to views found in a
 * source view, and undoes that connection in unbind. The constructor assigns the eight view
 * fields, then attaches a debouncing listener to each of four controls, all forwarding to
 * onViewClicked. It keeps those four views so that unbind can detach their listeners. unbind
 * clears the target's fields and the kept views, then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class AskPriceSuccessDialog_ViewBinding<T extends AskPriceSuccessDialog> implements Unbinder {
    /**
     * Dialog whose fields are filled; it is set to null by unbind, which marks the bindings as
     * cleared.
     */
    protected T target;
    /**
     * The four click-bound views are kept only so that unbind can remove their listeners.
     */
    private View refreshView;
    private View topAskPriceView;
    private View bottomAskPriceView;
    private View closeView;

    @UiThread
    public AskPriceSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup fails with an exception that names the field if the id is missing
        // from source or has another type.
        target.mIvTopCarImg = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_top_car_img, "field 'mIvTopCarImg'", ImageView.class);
        target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
        target.mTvTopCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_top_car_price, "field 'mTvTopCarPrice'", TextView.class);
        target.mIvBottomCarImg = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_bottom_car_img, "field 'mIvBottomCarImg'", ImageView.class);
        target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
        target.mTvBottomCarPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_bottom_car_price, "field 'mTvBottomCarPrice'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_dialog_title, "field 'mTvTitle'", TextView.class);
        target.mIvShuaxin = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_shuaxin, "field 'mIvShuaxin'", ImageView.class);
        // A single variable is reused for the four controls, and each control is saved in its own
        // field before the variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.carmodel_ll_shuaxin, "method 'onViewClicked'");
        refreshView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
        // posted after the first click runs, so a double tap cannot start the price-ask screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_top_ask_price, "method 'onViewClicked'");
        topAskPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_bottom_ask_price, "method 'onViewClicked'");
        bottomAskPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvTopCarImg = null;
        target.mTvTopCarName = null;
        target.mTvTopCarPrice = null;
        target.mIvBottomCarImg = null;
        target.mTvBottomCarName = null;
        target.mTvBottomCarPrice = null;
        target.mTvTitle = null;
        target.mIvShuaxin = null;

        // Detaching the listeners stops the four views from reaching the dialog through the
        // anonymous listeners.
        refreshView.setOnClickListener(null);
        refreshView = null;
        topAskPriceView.setOnClickListener(null);
        topAskPriceView = null;
        bottomAskPriceView.setOnClickListener(null);
        bottomAskPriceView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
