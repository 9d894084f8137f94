/*
 * Connects RelevantCarView to its inflated views. The constructor assigns its eight view fields by
 * id and routes clicks on the ask-price button, the second button and the card itself to
 * onViewClicked. The three clickable views are also kept in private fields so that unbind can
 * detach their listeners after clearing the target's fields. Every lookup is required, and unbind
 * may run only once, since it nulls target and a second call throws.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarView_ViewBinding<T extends RelevantCarView> implements Unbinder {
    protected T target;

    /**
     * The card view has a click handler but no matching field on the target; it is held only so
     * unbind can remove its listener.
     */
    private View carItemView;

    private View askPriceView;

    private View loanView;

    @UiThread
    public RelevantCarView_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click handler, and for the card view.
        View view;
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.relative_car_btn_container_ll, "field 'mLayout'", LinearLayout.class);
        // findRequiredView followed by castView is used instead of findRequiredViewAsType because
        // the same view also needs a listener. The description names both the field and the method
        // for the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.relative_car_askprice_btn, "field 'mAskPirce' and method 'onViewClicked'");
        target.mAskPirce = Utils.castView(view, R.id.relative_car_askprice_btn, "field 'mAskPirce'", Button.class);
        askPriceView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so rapid repeated taps are filtered out.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed, so onViewClicked tells the buttons apart by
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_car_loan_btn, "field 'mLoadBtn' and method 'onViewClicked'");
        target.mLoadBtn = Utils.castView(view, R.id.relative_car_loan_btn, "field 'mLoadBtn'", Button.class);
        loanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.relative_car_iv, "field 'mCarImage'", ImageView.class);
        target.mCarTag = Utils.findRequiredViewAsType(source, R.id.relative_car_tag, "field 'mCarTag'", TextView.class);
        target.mSeriesName = Utils.findRequiredViewAsType(source, R.id.relative_car_model_tv, "field 'mSeriesName'", TextView.class);
        target.mSaleCarPrice = Utils.findRequiredViewAsType(source, R.id.relative_car_price_tv, "field 'mSaleCarPrice'", TextView.class);
        target.mCarReducePrice = Utils.findRequiredViewAsType(source, R.id.relative_car_reduce_price_tv, "field 'mCarReducePrice'", TextView.class);
        // relative_car_rl has no field on the target, only the click method.
        view = Utils.findRequiredView(source, R.id.relative_car_rl, "method 'onViewClicked'");
        carItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayout = null;
        target.mAskPirce = null;
        target.mLoadBtn = null;
        target.mCarImage = null;
        target.mCarTag = null;
        target.mSeriesName = null;
        target.mSaleCarPrice = null;
        target.mCarReducePrice = null;

        // Listeners are removed so the views no longer reference handlers that hold target.
        askPriceView.setOnClickListener(null);
        askPriceView = null;
        loanView.setOnClickListener(null);
        loanView = null;
        carItemView.setOnClickListener(null);
        carItemView = null;

        this.target = null;
    }
}
