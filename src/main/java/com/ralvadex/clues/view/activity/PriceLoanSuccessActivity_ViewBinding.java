/*
 * Connects the four views used by PriceLoanSuccessActivity and routes clicks on the close control
 * to its onViewClicked, passing the tapped view so the id check there matches. unbind clears those
 * fields and the listener. It may run only once, since a second call throws IllegalStateException.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

public class PriceLoanSuccessActivity_ViewBinding<T extends PriceLoanSuccessActivity> implements Unbinder {
    protected T target;
    private View closeView;

    @UiThread
    public PriceLoanSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from source or the view has another
        // class, so the activity can use these fields without null checks.
        target.mCluesTvConfrimTip = Utils.findRequiredViewAsType(source, R.id.carmodel_fpcb_protocol, "field 'mCluesTvConfrimTip'", FormProtocolCheckBox.class);
        target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.clues_ll_like, "field 'mLlRecommend'", LinearLayout.class);
        target.mRlvRecommendCar = Utils.findRequiredViewAsType(source, R.id.clues_rlv_recommend_car, "field 'mRlvRecommendCar'", RecyclerView.class);
        target.cluesTvAskPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_ask_price, "field 'cluesTvAskPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'onViewClicked'");
        closeView = view;
        // Taps arriving in quick succession are dropped, so a double tap reaches onViewClicked
        // once.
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

        target.mCluesTvConfrimTip = null;
        target.mLlRecommend = null;
        target.mRlvRecommendCar = null;
        target.cluesTvAskPrice = null;

        // The anonymous listener captured target, so detaching it ends the close view's hold on
        // the activity.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
