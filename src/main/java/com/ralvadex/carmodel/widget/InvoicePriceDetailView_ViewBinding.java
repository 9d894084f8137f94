/*
 * Binds and releases the fifteen child-view fields of an InvoicePriceDetailView. The constructor
 * looks up each id in the source view and assigns the typed result to the matching package-visible
 * field on the target. unbind clears all fifteen fields and drops the target, and calling unbind a
 * second time throws. Field names and ids here must stay in step with the @BindView declarations
 * on the target class.
 */
package com.ralvadex.carmodel.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * The type parameter lets a subclass of InvoicePriceDetailView reuse this binding.
 */
public class InvoicePriceDetailView_ViewBinding<T extends InvoicePriceDetailView> implements Unbinder {
    /**
     * Target whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public InvoicePriceDetailView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the
        // quoted field name identifies the culprit in the error message.
        target.mTvCarPrices = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_prices, "field 'mTvCarPrices'", TextView.class);
        target.mTvCarReducePrices = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_reduce_prices, "field 'mTvCarReducePrices'", TextView.class);
        target.mTvCarGuidePrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_guide_price, "field 'mTvCarGuidePrice'", TextView.class);
        target.mTvCarLandPrices = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_land_prices, "field 'mTvCarLandPrices'", TextView.class);
        target.mTvLookDetail = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_look_detail, "field 'mTvLookDetail'", TextView.class);
        target.mLlTip = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_tip, "field 'mLlTip'", LinearLayout.class);
        target.mTvTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_tax, "field 'mTvTax'", TextView.class);
        target.mTvUseTax = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_use_tax, "field 'mTvUseTax'", TextView.class);
        target.mTvShangpaifei = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_shangpaifei, "field 'mTvShangpaifei'", TextView.class);
        target.mTvTransportationInsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_transportation_insurance, "field 'mTvTransportationInsurance'", TextView.class);
        target.mTvCommercialInsurance = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_commercial_insurance, "field 'mTvCommercialInsurance'", TextView.class);
        // A plain lookup with no cast, because this field is declared as a View.
        target.mViewOtherLine = Utils.findRequiredView(source, R.id.carmodel_view_other_line, "field 'mViewOtherLine'");
        target.mmLLOther = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_other, "field 'mmLLOther'", LinearLayout.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_other, "field 'mTvOther'", TextView.class);
        target.mTvLandPricesTip = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_land_prices_tip, "field 'mTvLandPricesTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied into a local so the null check and every field reset act on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCarPrices = null;
        target.mTvCarReducePrices = null;
        target.mTvCarGuidePrice = null;
        target.mTvCarLandPrices = null;
        target.mTvLookDetail = null;
        target.mLlTip = null;
        target.mTvTax = null;
        target.mTvUseTax = null;
        target.mTvShangpaifei = null;
        target.mTvTransportationInsurance = null;
        target.mTvCommercialInsurance = null;
        target.mViewOtherLine = null;
        target.mmLLOther = null;
        target.mTvOther = null;
        target.mTvLandPricesTip = null;
        // Cleared last, marking the binding as spent for the check above.
        this.target = null;
    }
}
