/*
 * Connects GiftCouponView's annotated fields to views in its inflated layout and routes
 * obtain-button clicks to onViewClicked; unbind reverses both. A missing id makes the required
 * lookups throw with a message naming the field.
 */
package com.ralvadex.clues.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class GiftCouponView_ViewBinding<T extends GiftCouponView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View tvObtainView;

    @UiThread
    public GiftCouponView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'mTvCouponType'", TextView.class);
        target.mLlCouponContainer = Utils.findRequiredViewAsType(source, R.id.ll_coupon_container, "field 'mLlCouponContainer'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.clues_tv_obtain, "field 'mCluesTvObtain' and method 'onViewClicked'");
        target.mCluesTvObtain = Utils.castView(view, R.id.clues_tv_obtain, "field 'mCluesTvObtain'", TextView.class);
        tvObtainView = view;
        // The debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mTvCouponType = null;
        target.mLlCouponContainer = null;
        target.mCluesTvObtain = null;

        tvObtainView.setOnClickListener(null);
        tvObtainView = null;

        this.target = null;
    }
}
