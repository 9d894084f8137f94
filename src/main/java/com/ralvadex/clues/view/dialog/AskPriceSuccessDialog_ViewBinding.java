/*
 * Binds AskPriceSuccessDialog's eight view fields and four click handlers to a source view, and
 * clears them again in unbind. Each field view is looked up by id and checked against its expected
 * class. Each clickable view gets a ButterKnife debouncing listener that forwards to the target's
 * onViewClicked, so rapid repeated taps on refresh or the ask buttons collapse into one call. The
 * clickable views are held in fields only so that unbind can detach their listeners afterwards.
 */
package com.ralvadex.clues.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class AskPriceSuccessDialog_ViewBinding<T extends AskPriceSuccessDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to reject a second call.
     */
    protected T target;

    /**
     * Clickable views kept solely so unbind can remove their listeners.
     */
    private View refreshView;
    private View topAskPriceView;
    private View bottomAskPriceView;
    private View closeView;

    @UiThread
    public AskPriceSuccessDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if an id is missing from source or the view is not of the expected class, naming
        // the field in the message.
        target.mIvTopCarImg = Utils.findRequiredViewAsType(source, R.id.clues_iv_top_car_img, "field 'mIvTopCarImg'", ImageView.class);
        target.mTvTopCarName = Utils.findRequiredViewAsType(source, R.id.clues_tv_top_car_name, "field 'mTvTopCarName'", TextView.class);
        target.mTvTopCarPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_top_car_price, "field 'mTvTopCarPrice'", TextView.class);
        target.mIvBottomCarImg = Utils.findRequiredViewAsType(source, R.id.clues_iv_bottom_car_img, "field 'mIvBottomCarImg'", ImageView.class);
        target.mTvBottomCarName = Utils.findRequiredViewAsType(source, R.id.clues_tv_bottom_car_name, "field 'mTvBottomCarName'", TextView.class);
        target.mTvBottomCarPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_bottom_car_price, "field 'mTvBottomCarPrice'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.clues_dialog_title, "field 'mTvTitle'", TextView.class);
        target.mIvShuaxin = Utils.findRequiredViewAsType(source, R.id.clues_iv_shuaxin, "field 'mIvShuaxin'", ImageView.class);
        // All four clickable ids route to one target method, which switches on the clicked view's
        // id.
        view = Utils.findRequiredView(source, R.id.clues_ll_shuaxin, "method 'onViewClicked'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_tv_top_ask_price, "method 'onViewClicked'");
        topAskPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_tv_bottom_ask_price, "method 'onViewClicked'");
        bottomAskPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws rather than repeating the cleanup on nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvTopCarImg = null;
        target.mTvTopCarName = null;
        target.mTvTopCarPrice = null;
        target.mIvBottomCarImg = null;
        target.mTvBottomCarName = null;
        target.mTvBottomCarPrice = null;
        target.mTvTitle = null;
        target.mIvShuaxin = null;

        // Detaching listeners drops the references that the anonymous listeners hold from the
        // views back to the target.
        refreshView.setOnClickListener(null);
        refreshView = null;
        topAskPriceView.setOnClickListener(null);
        topAskPriceView = null;
        bottomAskPriceView.setOnClickListener(null);
        bottomAskPriceView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // Cleared last, after the local copy has been used to null every field.
        this.target = null;
    }
}
