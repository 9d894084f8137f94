/*
 * Binds the bottom bar's three text fields by id and sends taps on the ask-price container to
 * onViewClicked. It does this through a debouncing listener that ignores a tap arriving right
 * after another. unbind nulls the fields, removes the click listener and drops the container and
 * target, so a second call throws IllegalStateException.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class InvoiceEndFloatView_ViewBinding<T extends InvoiceEndFloatView> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the listener, whose closure keeps a reference to the target.
     */
    private View askPriceView;

    @UiThread
    public InvoiceEndFloatView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvLocalPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_local_price, "field 'mTvLocalPrice'", TextView.class);
        target.mTvTheLowest = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_the_lowest, "field 'mTvTheLowest'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_num, "field 'mTvNum'", TextView.class);
        askPriceView = Utils.findRequiredView(source, R.id.carmodel_ll_ask_price, "method 'onViewClicked'");
        askPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvLocalPrice = null;
        target.mTvTheLowest = null;
        target.mTvNum = null;

        askPriceView.setOnClickListener(null);
        askPriceView = null;

        this.target = null;
    }
}
