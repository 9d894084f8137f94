/*
 * Binds the views of a QueryPriceSuccessActivity from a source view: each required id is looked up
 * and cast into its field, and the close icon also gets a click listener that forwards to
 * onViewClicked. unbind undoes this by nulling every bound field and detaching that listener. A
 * second unbind throws, because target is already null by then.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

public class QueryPriceSuccessActivity_ViewBinding<T extends QueryPriceSuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the close icon's listener.
     */
    private View closeClickView;

    @UiThread
    public QueryPriceSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose' and method 'onViewClicked'");
        target.cluesIamgeviewClose = Utils.castView(view, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
        closeClickView = view;
        // A debouncing listener drops rapid repeat clicks, so finish is not triggered several
        // times by one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cluesTvSuccessText = Utils.findRequiredViewAsType(source, R.id.clues_tv_success_text, "field 'cluesTvSuccessText'", TextView.class);
        target.cluesTvTextMianze = Utils.findRequiredViewAsType(source, R.id.clues_tv_text_mianze, "field 'cluesTvTextMianze'", TextView.class);
        target.carmodelRlvRecommendCar = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_recommend_car, "field 'carmodelRlvRecommendCar'", RecyclerView.class);
        target.cluesLlLike = Utils.findRequiredViewAsType(source, R.id.clues_ll_like, "field 'cluesLlLike'", LinearLayout.class);
        target.carmodel = Utils.findRequiredViewAsType(source, R.id.carmodel, "field 'carmodel'", NestedScrollView.class);
        target.mCluesTvConfrimTip = Utils.findRequiredViewAsType(source, R.id.carmodel_fpcb_protocol, "field 'mCluesTvConfrimTip'", FormProtocolCheckBox.class);
        target.mClueTvPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_price, "field 'mClueTvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes a repeated unbind fail at once instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cluesIamgeviewClose = null;
        target.cluesTvSuccessText = null;
        target.cluesTvTextMianze = null;
        target.carmodelRlvRecommendCar = null;
        target.cluesLlLike = null;
        target.carmodel = null;
        target.mCluesTvConfrimTip = null;
        target.mClueTvPrice = null;

        // Detaching the listener stops the close view from keeping a reference to the activity
        // after unbind.
        closeClickView.setOnClickListener(null);
        closeClickView = null;

        this.target = null;
    }
}
